package cyvatix.profile.findticket.domain.usecase

import cyvatix.profile.common.domain.FindTicketContactSupportHistoryRepository
import cyvatix.profile.findticket.domain.repository.EventLogsRepository
import ru.cyvatix.repositories.date.LocalDateRepository
import ru.cyvatix.repositories.profile.ProfileStorage

/**
 * Groups the profile, history, date and event-log repositories. It has no behaviour of its own, so
 * callers use the fields directly.
 */
class CreateFindTicketAppealUseCase(
  val profileStorage: ProfileStorage,
  val contactSupportHistoryRepository: FindTicketContactSupportHistoryRepository,
  val localDateRepository: LocalDateRepository,
  val eventLogsRepository: EventLogsRepository
)
