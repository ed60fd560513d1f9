/*
 * Passenger counts by age group for a search start.
 */
package cyvatix.flights.search.engine.service.model.start.request

import kotlinx.serialization.Serializable

@Serializable
data class PassengersDto(
    val adults: Int,
    val children: Int,
    val infants: Int,
)
