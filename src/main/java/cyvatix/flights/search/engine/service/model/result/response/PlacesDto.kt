package cyvatix.flights.search.engine.service.model.result.response

import kotlinx.serialization.Serializable

/**
 * Places keyed by their IATA (airports, cities) or ISO (countries) codes.
 */
@Serializable
data class PlacesDto(
    val airports: Map<String, AirportDto> = emptyMap(),
    val cities: Map<String, CityDto> = emptyMap(),
    val countries: Map<String, CountryDto> = emptyMap(),
)
