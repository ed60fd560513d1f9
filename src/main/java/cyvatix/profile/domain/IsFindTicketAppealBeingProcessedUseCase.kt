package cyvatix.profile.domain

import cyvatix.profile.common.domain.FindTicketContactSupportHistoryRepository
import io.reactivex.Single
import javax.inject.Inject
import ru.cyvatix.repositories.date.LocalDateRepository
import ru.cyvatix.repositories.profile.ProfileStorage

/**
 * Tells whether the last find ticket appeal of the current user is still being processed.
 *
 * An appeal is considered to be being processed for 2 days after sending.
 */
class IsFindTicketAppealBeingProcessedUseCase @Inject constructor(
    val profileStorage: ProfileStorage,
    val contactSupportHistoryRepository: FindTicketContactSupportHistoryRepository,
    val localDateRepository: LocalDateRepository
) {

    /**
     * A missing user id fails the Single with UnauthorizedException. Errors after the lookup,
     * including having no stored appeal, give false instead.
     */
    operator fun invoke(): Single<Boolean> {
        return Single
            .fromCallable(ProfileUserIdCallable(this))
            .flatMap(LastContactSupportLookup(this))
    }
}
