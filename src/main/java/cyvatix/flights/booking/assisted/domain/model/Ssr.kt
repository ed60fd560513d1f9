/*
 * Serializable pairing of a code with its text value, optionally scoped by passenger, flight and
 * segment indexes.
 */
package cyvatix.flights.booking.assisted.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class Ssr(
    val passengerIndex: Int? = null,
    val flightIndex: Int? = null,
    val segmentIndex: Int? = null,
    val code: AdditionalFeatures.SsrCode,
    val value: String
)
