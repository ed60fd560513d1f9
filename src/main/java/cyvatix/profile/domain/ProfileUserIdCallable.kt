/*
 * Reads the stored profile's user id, treating null and empty alike. It throws
 * UnauthorizedException, so the chain fails before any history lookup.
 */
package cyvatix.profile.domain

import cyvatix.profile.findticket.domain.exception.UnauthorizedException
import java.util.concurrent.Callable

internal class ProfileUserIdCallable(private val useCase: IsFindTicketAppealBeingProcessedUseCase) : Callable<String> {
    override fun call(): String {
        val userId = useCase.profileStorage.profile.userId?.takeIf { it.isNotEmpty() }
        return userId ?: throw UnauthorizedException()
    }
}
