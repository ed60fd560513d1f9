/*
 * Carries a nullable email and gate name; either may be absent.
 */
package cyvatix.flights.booking.paymentsuccess.api

data class PaymentSuccessArguments(
    val email: String?,
    val gateName: String?
)
