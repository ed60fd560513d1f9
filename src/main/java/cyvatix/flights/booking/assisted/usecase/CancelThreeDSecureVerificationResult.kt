/*
 * Outcome of cancelling 3-D Secure verification, with no detail beyond success or failure.
 */
package cyvatix.flights.booking.assisted.usecase

sealed class CancelThreeDSecureVerificationResult {
    object Success : CancelThreeDSecureVerificationResult()
    object Failure : CancelThreeDSecureVerificationResult()
}
