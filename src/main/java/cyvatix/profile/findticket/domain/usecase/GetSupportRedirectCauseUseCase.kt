package cyvatix.profile.findticket.domain.usecase

import cyvatix.profile.findticket.domain.model.EventTag
import cyvatix.profile.findticket.domain.repository.EventLogsRepository
import io.reactivex.Maybe

/**
 * Reads through EventLogsRepository.
 */
class GetSupportRedirectCauseUseCase(
    private val eventLogsRepository: EventLogsRepository
) {

    /**
     * The cause of the last redirect to support in this session; empty when there was none.
     */
    operator fun invoke(): Maybe<String> =
        eventLogsRepository.getLastEventWithTag(EventTag.SUPPORT_REDIRECT_CAUSE)
            .map(SupportRedirectCausePlainTextMapper)
}
