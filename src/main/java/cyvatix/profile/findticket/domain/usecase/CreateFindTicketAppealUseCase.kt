package cyvatix.profile.findticket.domain.usecase

import cyvatix.profile.common.domain.FindTicketContactSupportHistoryRepository
import cyvatix.profile.findticket.domain.repository.EventLogsRepository
import io.reactivex.Completable
import ru.cyvatix.repositories.date.LocalDateRepository
import ru.cyvatix.repositories.profile.ProfileStorage

/**
 * Groups the profile, history, date and event-log repositories.
 */
class CreateFindTicketAppealUseCase(
  val profileStorage: ProfileStorage,
  val contactSupportHistoryRepository: FindTicketContactSupportHistoryRepository,
  val localDateRepository: LocalDateRepository,
  val eventLogsRepository: EventLogsRepository
) {

  /**
   * Records that the current user sent an appeal now, under the current find ticket session.
   */
  operator fun invoke(): Completable =
    Completable.defer {
      contactSupportHistoryRepository.add(
        profileStorage.profile.userId,
        localDateRepository.now(),
        eventLogsRepository.currentSessionId
      )
    }
}
