/*
 * Rx mapper that keeps at most the first two documents: five become two, one stays one, empty
 * stays empty.
 */
package cyvatix.profile.old.interactor

import io.reactivex.functions.Function
import ru.cyvatix.db.objects.PersonalInfo
import kotlin.math.min

object ProfileHomeScreenInteractorLoadLastDocumentsMapper : Function<List<PersonalInfo?>, List<PersonalInfo?>> {
  override fun apply(documents: List<PersonalInfo?>): List<PersonalInfo?> {
    // subList returns a view over the input list, not a copy.
    return documents.subList(0, min(documents.size, 2))
  }
}
