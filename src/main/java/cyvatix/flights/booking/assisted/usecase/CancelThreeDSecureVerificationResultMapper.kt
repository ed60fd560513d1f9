/*
 * Collapses any Response into a two-state cancel-verification result for RxJava map steps, so
 * failure details are dropped here.
 */
package cyvatix.flights.booking.assisted.usecase

import cyvatix.flights.booking.assisted.domain.model.Response
import io.reactivex.functions.Function

object CancelThreeDSecureVerificationResultMapper : Function<Response<*>, CancelThreeDSecureVerificationResult> {
    override fun apply(response: Response<*>): CancelThreeDSecureVerificationResult {
        // The when has no else branch, so Response must stay fully covered: a new Response subtype
        // must be mapped here before this compiles.
        return when (response) {
            is Response.Success -> CancelThreeDSecureVerificationResult.Success
            is Response.Failure -> CancelThreeDSecureVerificationResult.Failure
        }
    }
}
