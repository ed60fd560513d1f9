/*
 * Holds the passenger counts for adults, children and infants as a kotlinx-serializable value.
 */
package cyvatix.flights.booking.assisted.data.api.model

import kotlinx.serialization.Serializable

@Serializable
data class PassengersCountDto(
    val adults: Int,
    val children: Int,
    val infants: Int
)
