/*
 * Stores logging events as event logs stamped with the current time and user id; the list form
 * writes them one after another through the single form.
 */
package cyvatix.profile.findticket.domain.usecase

import cyvatix.profile.findticket.domain.model.EventLog
import cyvatix.profile.findticket.domain.model.LoggingEvent
import cyvatix.profile.findticket.domain.repository.EventLogsRepository
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import org.threeten.bp.LocalDateTime
import ru.cyvatix.repositories.date.LocalDateRepository
import ru.cyvatix.repositories.profile.ProfileStorage

class AddLoggingEventUseCase(
  val eventLogRepository: EventLogsRepository,
  val localDateRepository: LocalDateRepository,
  val profileStorage: ProfileStorage
) {

  operator fun invoke(event: LoggingEvent): Completable {
    // The user id is read at subscription, not at the invoke call; if that read fails the error
    // still surfaces, while onErrorComplete below swallows only a failed write.
    return Single.fromCallable { profileStorage.profile.userId }
      .flatMapCompletable { userId: String ->
        val eventLog = EventLog(
          LocalDateTime.now(),
          event.description,
          event.tag,
          userId
        )
        eventLogRepository.addEventLog(eventLog)
          .onErrorComplete()
      }
  }

  operator fun invoke(events: List<LoggingEvent>): Completable {
    // An empty list completes at once.
    return Observable.fromIterable(events)
      .concatMapCompletable { invoke(it) }
  }
}
