package cyvatix.flights.search.engine.service.model.result.response

import kotlinx.serialization.Serializable

/**
 * timezone is a tz database id, e.g. Europe/Moscow.
 */
@Serializable
data class CityDto(
    val name: String,
    val country: String,
    val timezone: String,
    val airports: List<String> = emptyList(),
)
