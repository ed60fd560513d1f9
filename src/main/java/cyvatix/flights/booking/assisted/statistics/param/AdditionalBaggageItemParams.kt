/*
 * Describes one added baggage item by its value, segment index, passenger index and price, as
 * serializable data.
 */
package cyvatix.flights.booking.assisted.statistics.param

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each property is encoded under its SerialName key, so value appears as ssr_value.
 */
@Serializable
data class AdditionalBaggageItemParams(
    @SerialName("ssr_value") val value: String,
    @SerialName("segment_index") val segmentIndex: Int,
    @SerialName("passenger_index") val passengerIndex: Int,
    @SerialName("price") val price: Double,
)
