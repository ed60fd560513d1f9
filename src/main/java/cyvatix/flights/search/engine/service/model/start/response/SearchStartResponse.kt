package cyvatix.flights.search.engine.service.model.start.response

import kotlinx.serialization.Serializable

/**
 * Answer to a search start: the server's id of the search, which the results requests carry, and
 * the currency rates the prices of this search are converted with.
 */
@Serializable
data class SearchStartResponse(
    val searchId: String,
    val currencyRates: Map<String, Double> = emptyMap(),
)
