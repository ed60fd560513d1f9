package cyvatix.profile.findticket.domain.usecase

import android.net.Uri
import cyvatix.profile.findticket.domain.model.CreateTicketResult
import io.reactivex.functions.Function

class CreateTicketWithComment(
  private val contactSupportUseCase: ContactSupportUseCase,
  private val email: String
) : Function<List<Uri?>, Pair<String, CreateTicketResult?>> {

  /**
   * The email is fixed at construction. The list may hold null entries and goes to the repository
   * as given.
   */
  override fun apply(log: List<Uri?>): Pair<String, CreateTicketResult?> {
    return contactSupportUseCase.contactSupportRepository.createTicketWithComment(email, log)
  }
}
