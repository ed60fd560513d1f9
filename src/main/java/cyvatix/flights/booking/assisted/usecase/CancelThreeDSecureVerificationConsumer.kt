/*
 * Adapts a plain Kotlin callback into an RxJava Consumer, so each cancel-verification result
 * reaching accept is passed straight to it.
 */
package cyvatix.flights.booking.assisted.usecase

import io.reactivex.functions.Consumer

internal class CancelThreeDSecureVerificationConsumer(
    private val function: (CancelThreeDSecureVerificationResult) -> Unit
) : Consumer<CancelThreeDSecureVerificationResult> {

    override fun accept(t: CancelThreeDSecureVerificationResult) {
        function(t)
    }
}
