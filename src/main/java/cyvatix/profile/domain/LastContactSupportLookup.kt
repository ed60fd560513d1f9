/*
 * Looks up the user's last support submit and tests whether it is recent. toSingle turns an empty
 * result into an error, and every error yields false.
 */
package cyvatix.profile.domain

import io.reactivex.Single
import io.reactivex.functions.Function

internal class LastContactSupportLookup(
    val useCase: IsFindTicketAppealBeingProcessedUseCase
) : Function<String, Single<Boolean>> {
    override fun apply(userId: String): Single<Boolean> {
        return useCase
            .contactSupportHistoryRepository
            .getLast(userId = userId)
            .toSingle()
            .map(RecentAppealCheck(this))
            .onErrorReturnItem(false)
    }
}
