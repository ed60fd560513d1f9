/*
 * A serializable model for one extra baggage choice, indexed by segment and passenger, that
 * carries its SSR value and its prices.
 */
package cyvatix.flights.booking.assisted.statistics.internal.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class AdditionalBaggageParams(
    @SerialName("ssr_value") val value: String,
    @SerialName("segment_index") val segmentIndex: Int,
    @SerialName("passenger_index") val passengerIndex: Int,
    val prices: List<Double>,
)
