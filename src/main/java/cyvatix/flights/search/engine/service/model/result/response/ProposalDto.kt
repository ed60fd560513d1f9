package cyvatix.flights.search.engine.service.model.result.response

import kotlinx.serialization.Serializable

/**
 * price is the total for all paying passengers in currency; unifiedPrice is the same total in the
 * unified currency. tariffs are keyed by the flight leg signature they apply to.
 */
@Serializable
data class ProposalDto(
    val id: String,
    val gateId: String,
    val price: Double,
    val currency: String,
    val unifiedPrice: Double,
    val weight: Double = 0.0,
    val fromMainAirline: Boolean = false,
    val tariffs: Map<String, TariffDto> = emptyMap(),
    /**
     * ProposalTag values as the server writes them (origin); unknown ones are skipped.
     */
    val tags: List<String> = emptyList(),
)
