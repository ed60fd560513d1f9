package cyvatix.flights.search.engine.service.model.result.response

import kotlinx.serialization.Serializable

/**
 * One piece of search results. Tickets refer to flight legs by signature, to carriers by IATA
 * code and to gates by id; each chunk carries the dictionaries its tickets refer to.
 */
@Serializable
data class ChunkDto(
    val tickets: List<TicketDto> = emptyList(),
    val flightLegs: List<FlightLegDto> = emptyList(),
    val airlines: Map<String, AirlineInfoDto?> = emptyMap(),
    val places: PlacesDto = PlacesDto(),
    val gates: Map<String, GateInfoDto> = emptyMap(),
    /**
     * SearchTag values as the server writes them (origin); unknown ones are skipped.
     */
    val tags: List<String> = emptyList(),
)
