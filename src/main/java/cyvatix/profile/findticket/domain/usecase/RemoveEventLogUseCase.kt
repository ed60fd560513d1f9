/*
 * Deletes all event logs carrying a given tag.
 */
package cyvatix.profile.findticket.domain.usecase

import cyvatix.profile.findticket.domain.model.EventTag
import cyvatix.profile.findticket.domain.repository.EventLogsRepository

import io.reactivex.Completable

class RemoveEventLogUseCase(
    private val eventLogRepository: EventLogsRepository
) {
    /**
     * onErrorComplete swallows any repository error, so callers cannot tell a failed removal from
     * a successful one.
     */
    operator fun invoke(tag: EventTag): Completable = eventLogRepository.removeEventsWithTag(tag).onErrorComplete()
}
