package cyvatix.flights.booking.assisted.payment.threeds

/**
 * How the 3-D Secure page was left: the bank redirected back (Submit) or the user went back
 * (Cancel).
 */
sealed class ThreeDSecureVerificationResult {
    object Submit : ThreeDSecureVerificationResult()
    object Cancel : ThreeDSecureVerificationResult()
}
