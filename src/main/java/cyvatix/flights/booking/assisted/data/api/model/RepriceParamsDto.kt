/*
 * Wraps a passenger count object, serialized under the JSON key passengers_count.
 */
package cyvatix.flights.booking.assisted.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RepriceParamsDto(
    @SerialName("passengers_count")
    val passengersCount: PassengersCountDto,
)
