package cyvatix.profile.findticket.domain.usecase

import cyvatix.profile.findticket.domain.repository.ContactSupportRepository
import cyvatix.profile.findticket.domain.repository.EventLogsRepository
import io.reactivex.Completable

/**
 * Holds the repositories. CreateTicketWithComment reaches contactSupportRepository through it.
 */
class ContactSupportUseCase(
  val logsRepository: EventLogsRepository,
  val contactSupportRepository: ContactSupportRepository
) {

  /**
   * Opens a support ticket answered to email, with the current session's log attached.
   */
  operator fun invoke(email: String): Completable =
    logsRepository.getCurrentSessionLog()
      .flatMapCompletable(CreateTicketWithComment(this, email))
}
