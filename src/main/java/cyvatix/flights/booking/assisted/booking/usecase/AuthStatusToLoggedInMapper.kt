/*
 * Maps an auth status code to a login flag for the Rx chain: only exactly 0 yields true, and every
 * other value yields false.
 */
package cyvatix.flights.booking.assisted.booking.usecase

import io.reactivex.functions.Function

object AuthStatusToLoggedInMapper : Function<Int, Boolean> {
    override fun apply(authStatus: Int): Boolean = authStatus == 0
}
