/*
 * Changes the results state can undergo: an error, a chunk of search results, loading, or a new
 * page.
 */
package cyvatix.flights.search.results.presentation

import cyvatix.flights.search.engine.SearchError
import cyvatix.flights.search.engine.model.result.SearchResult

internal sealed class ResultsStateChange {

    data class Error(
        val error: SearchError,
    ) : ResultsStateChange()

    /**
     * The chunk's result is nullable, so receivers must handle a chunk that carries no data.
     */
    data class NewChunk(
        val result: SearchResult?,
    ) : ResultsStateChange()

    object Loading : ResultsStateChange()
    object NewPage : ResultsStateChange()
}
