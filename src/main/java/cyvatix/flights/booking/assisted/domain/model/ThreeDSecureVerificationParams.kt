/*
 * Holds a 3-D Secure verification URL with an optional string-to-string parameter map.
 */
package cyvatix.flights.booking.assisted.domain.model

data class ThreeDSecureVerificationParams(
    val url: String,
    val postParams: Map<String, String>?
)
