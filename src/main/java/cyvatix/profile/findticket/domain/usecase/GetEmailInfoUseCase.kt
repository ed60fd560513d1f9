package cyvatix.profile.findticket.domain.usecase

import cyvatix.profile.findticket.domain.model.EventTag
import cyvatix.profile.findticket.domain.repository.EventLogsRepository
import io.reactivex.Single

/**
 * Holds only the event log repository, exposed as a public property.
 */
class GetEmailInfoUseCase(val eventLogsRepository: EventLogsRepository) {

    /**
     * The email suggested in this session (null when none was logged) and whether an email
     * mistake was logged.
     */
    operator fun invoke(): Single<Pair<String?, Boolean>> =
        Single.zip(
            eventLogsRepository.getLastEventWithTag(EventTag.SUGGESTED_EMAIL).map(EmailTextMapper).toSingle(""),
            eventLogsRepository.getLastEventWithTag(EventTag.EMAIL_MISTAKE).map(EmailMistakeMarker).toSingle(false),
            EmailInfoZipper()
        )
}
