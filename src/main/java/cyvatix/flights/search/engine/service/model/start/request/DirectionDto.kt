/*
 * One leg of a search: origin, destination and an optional date.
 */
package cyvatix.flights.search.engine.service.model.start.request

import kotlinx.serialization.Serializable

@Serializable
data class DirectionDto(
    val origin: String,
    val destination: String,
    val date: String?,
)
