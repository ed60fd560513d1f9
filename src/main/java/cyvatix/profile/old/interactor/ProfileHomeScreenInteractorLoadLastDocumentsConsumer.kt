/*
 * Rx consumer that stores a loaded document list as the interactor's last documents.
 */
package cyvatix.profile.old.interactor

import io.reactivex.functions.Consumer
import ru.cyvatix.db.objects.PersonalInfo

class ProfileHomeScreenInteractorLoadLastDocumentsConsumer(private val interactor: ProfileHomeScreenInteractor) : Consumer<List<PersonalInfo?>> {
  override fun accept(documents: List<PersonalInfo?>) {
    interactor.lastDocuments = documents
  }
}
