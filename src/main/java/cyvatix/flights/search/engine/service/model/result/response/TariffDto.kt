package cyvatix.flights.search.engine.service.model.result.response

import kotlinx.serialization.Serializable

/**
 * A missing baggage or handbags entry means the gate said nothing about it.
 */
@Serializable
data class TariffDto(
    val code: String = "",
    val tripClass: String? = null,
    val seatsAvailable: Int? = null,
    val marketingCarrier: String? = null,
    val baggage: BaggageDto? = null,
    val handbags: BaggageDto? = null,
    val isCharter: Boolean = false,
)
