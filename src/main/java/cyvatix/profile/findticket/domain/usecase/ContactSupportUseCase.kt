package cyvatix.profile.findticket.domain.usecase

import cyvatix.profile.findticket.domain.repository.ContactSupportRepository
import cyvatix.profile.findticket.domain.repository.EventLogsRepository

/**
 * Holds the repositories. CreateTicketWithComment reaches contactSupportRepository through it.
 */
class ContactSupportUseCase(
  val logsRepository: EventLogsRepository,
  val contactSupportRepository: ContactSupportRepository
)
