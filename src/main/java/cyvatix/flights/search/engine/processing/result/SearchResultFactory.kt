package cyvatix.flights.search.engine.processing.result

import cyvatix.flights.search.engine.UniqueStringGenerator
import cyvatix.flights.search.engine.model.result.SearchResult
import cyvatix.flights.search.engine.processing.internal.model.MutableSearchResult

/**
 * Every empty result gets a fresh id from the generator and its own new collections, so results
 * built here never share mutable state with each other.
 */
internal class SearchResultFactory(
    private val uniqueStringGenerator: UniqueStringGenerator
) {
    fun createEmpty(sign: String): SearchResult = createEmptyMutableResult(sign)

    fun createEmptyMutableResult(sign: String): MutableSearchResult =
        MutableSearchResult(
            id = uniqueStringGenerator.generate(),
            sign = sign,
            tickets = mutableListOf(),
            groups = mutableListOf(),
            carriers = mutableMapOf(),
            airports = mutableMapOf(),
            cities = mutableMapOf(),
            countries = mutableMapOf(),
            gates = mutableMapOf(),
            mainGateClickPriceByCurrency = mutableMapOf(),
            hiddenGatesTickets = mutableListOf(),
            searchTags = mutableListOf()
        )
}
