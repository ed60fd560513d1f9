/*
 * Airport entry of a results chunk; latitude and longitude may be missing and then stay null.
 */
package cyvatix.flights.search.engine.service.model.result.response

import kotlinx.serialization.Serializable

@Serializable
data class AirportDto(
    val name: String,
    val city: String,
    val latitude: Double? = null,
    val longitude: Double? = null,
)
