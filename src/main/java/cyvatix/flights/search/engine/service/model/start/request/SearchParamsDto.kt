/*
 * Search parameters: legs, passengers and a required trip class string.
 */
package cyvatix.flights.search.engine.service.model.start.request

import kotlinx.serialization.Serializable

@Serializable
data class SearchParamsDto(
    val directions: List<DirectionDto>?,
    val passengers: PassengersDto?,
    val tripClass: String,
)
