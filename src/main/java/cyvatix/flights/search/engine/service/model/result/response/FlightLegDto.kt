package cyvatix.flights.search.engine.service.model.result.response

import kotlinx.serialization.Serializable

/**
 * Dates are ISO-8601 with the local offset of the airport, e.g. 2024-05-01T10:00:00+03:00.
 * ratings are keyed by trip class name.
 */
@Serializable
data class FlightLegDto(
    val signature: String,
    val origin: String,
    val destination: String,
    val departureDateTime: String,
    val arrivalDateTime: String,
    val number: String,
    val operatingCarrier: String,
    val equipment: EquipmentDto,
    val technicalStops: List<String> = emptyList(),
    val tags: List<String> = emptyList(),
    val ratings: Map<String, Double> = emptyMap(),
)
