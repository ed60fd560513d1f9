/*
 * Result of cancelling 3-D Secure verification, holding a nullable booking status.
 */
package cyvatix.flights.booking.assisted.domain.model

data class CancelThreeDSecureVerificationResult(
    val bookingStatus: BookingStatus?
)
