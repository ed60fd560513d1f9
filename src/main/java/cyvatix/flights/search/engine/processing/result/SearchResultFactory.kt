/*
 * Builds fresh search results. Each one starts as a mutable result with a newly generated id, the
 * given search sign and empty collections for tickets, flights, reference data, rates, hidden-gate
 * tickets and tags. createEmpty returns that mutable object typed as the read-only SearchResult.
 * The start-response variant fills in only the currency rates.
 */
package cyvatix.flights.search.engine.processing.result

import cyvatix.flights.search.engine.UniqueStringGenerator
import cyvatix.flights.search.engine.model.SearchSign
import cyvatix.flights.search.engine.model.result.SearchResult
import cyvatix.flights.search.engine.model.result.SearchResultId
import cyvatix.flights.search.engine.processing.internal.model.MutableSearchResult
import cyvatix.flights.search.engine.service.model.start.response.SearchStartResponse
import cyvatix.shared.price.Currency

internal class SearchResultFactory(
    private val uniqueStringGenerator: UniqueStringGenerator
) {

    fun createEmpty(sign: SearchSign): SearchResult = createEmptyMutableResult(sign)

    /**
     * Every call creates new list and map instances, so two results never share a collection, and
     * each draws its own id from the generator.
     */
    fun createEmptyMutableResult(sign: SearchSign): MutableSearchResult =
        MutableSearchResult(
            id = SearchResultId(uniqueStringGenerator.generate()),
            searchSign = sign,
            tickets = mutableListOf(),
            flights = mutableListOf(),
            carriers = mutableMapOf(),
            airports = mutableMapOf(),
            cities = mutableMapOf(),
            countries = mutableMapOf(),
            gates = mutableMapOf(),
            currencyRates = mutableMapOf(),
            hiddenGatesTickets = mutableListOf(),
            tags = mutableListOf()
        )

    /**
     * The first result of a search: no tickets yet, only the currency rates the server will price
     * this search with. Names arrive later with the chunks, so language is not needed yet.
     */
    @Suppress("UNUSED_PARAMETER")
    fun createFromStartResponse(sign: SearchSign, startResponse: SearchStartResponse, language: String): SearchResult =
        createEmptyMutableResult(sign).apply {
            // Rates are keyed by Currency wrapping the raw code, so lookups on this result must
            // use Currency rather than the plain string.
            startResponse.currencyRates.forEach { (code, rate) -> currencyRates[Currency(code)] = rate }
        }
}
