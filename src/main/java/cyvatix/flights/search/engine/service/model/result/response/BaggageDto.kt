package cyvatix.flights.search.engine.service.model.result.response

import kotlinx.serialization.Serializable

/**
 * count 0 means not included. Weight is in kilograms, sizes in centimetres.
 */
@Serializable
data class BaggageDto(
    val count: Int,
    val weight: Double? = null,
    val length: Double? = null,
    val width: Double? = null,
    val height: Double? = null,
)
