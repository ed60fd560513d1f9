/*
 * Serializable form of one selected SSR for analytics. Its keys are renamed to snake_case with
 * SerialName.
 */
package cyvatix.flights.booking.assisted.statistics.internal.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One selected SSR as analytics receives it. Missing indexes are written as null.
 */
@Serializable
internal data class SsrParams(
    @SerialName("ssr_code") val code: SsrCode,
    @SerialName("ssr_value") val value: String,
    @SerialName("flight_index") val flightIndex: Int?,
    @SerialName("segment_index") val segmentIndex: Int?,
    @SerialName("passenger_index") val passengerIndex: Int?,
) {
    /**
     * Each code is written as its SerialName, so INSURANCE appears as "insurance". Renaming a
     * constant leaves the output unchanged, while changing a SerialName changes it.
     */
    @Serializable
    internal enum class SsrCode {
        @SerialName("baggage") BAGGAGE,
        @SerialName("hand_baggage") HAND_BAGGAGE,
        @SerialName("insurance") INSURANCE,
        @SerialName("additional_service") ADDITIONAL_SERVICE
    }
}
