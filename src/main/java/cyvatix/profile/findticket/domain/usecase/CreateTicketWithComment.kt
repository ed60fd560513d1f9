package cyvatix.profile.findticket.domain.usecase

import cyvatix.profile.findticket.domain.model.EventLog
import io.reactivex.Completable
import io.reactivex.functions.Function

class CreateTicketWithComment(
  private val contactSupportUseCase: ContactSupportUseCase,
  private val email: String
) : Function<List<EventLog>, Completable> {

  /**
   * The email is fixed at construction. The session log goes to the repository as given.
   */
  override fun apply(log: List<EventLog>): Completable {
    return contactSupportUseCase.contactSupportRepository.createTicketWithComment(email, log)
  }
}
