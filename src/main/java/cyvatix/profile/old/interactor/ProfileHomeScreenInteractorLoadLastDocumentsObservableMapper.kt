/*
 * Rx mapper that returns the documents unchanged, or a one-item placeholder list when none exist
 * and the preference allows it.
 */
package cyvatix.profile.old.interactor

import io.reactivex.functions.Function
import ru.cyvatix.db.objects.PersonalInfo

class ProfileHomeScreenInteractorLoadLastDocumentsObservableMapper(private val interactor: ProfileHomeScreenInteractor) : Function<List<PersonalInfo?>, List<PersonalInfo?>> {
  override fun apply(documents: List<PersonalInfo?>): List<PersonalInfo?> {

    // With no documents, a placeholder document built from the profile name is shown
    val justifiedDocuments: MutableList<PersonalInfo?> = documents.toMutableList()
    // A missing key counts as true, so the placeholder appears unless the preference is set to
    // false.
    val showFakeDocument = interactor.preferences.getBoolean("show_fake_document", true)
    if (justifiedDocuments.isEmpty() && showFakeDocument) {
      val info = PersonalInfo()
      val fullName = interactor.profileStorage.profile.name
      // Split on single spaces: "A B C" gives first name "A" and last name "B". A null name leaves
      // both names empty.
      val nameSplit = fullName?.split(" ")
      info.firstName = nameSplit?.getOrNull(0).orEmpty()
      info.lastName = nameSplit?.getOrNull(1).orEmpty()
      info.documentType = PersonalInfo.DocumentType.FAKE_DOCUMENT
      justifiedDocuments.add(info)
    }

    return justifiedDocuments
  }
}
