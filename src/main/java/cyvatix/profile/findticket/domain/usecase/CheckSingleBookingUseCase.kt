/*
 * Holds the date, event-log and profile repositories as one object; it declares no methods of its
 * own.
 */
package cyvatix.profile.findticket.domain.usecase

import cyvatix.profile.findticket.domain.repository.EventLogsRepository
import ru.cyvatix.repositories.date.LocalDateRepository
import ru.cyvatix.repositories.profile.ProfileStorage

class CheckSingleBookingUseCase(
  val localDateRepository: LocalDateRepository,
  val eventLogsRepository: EventLogsRepository,
  val profileStorage: ProfileStorage
)
