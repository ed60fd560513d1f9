/*
 * Holds how many passengers of each age category travel, as a serializable value.
 */
package cyvatix.flights.booking.assisted.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class PassengersCount(
    val adults: Int,
    val children: Int,
    val infants: Int
)
