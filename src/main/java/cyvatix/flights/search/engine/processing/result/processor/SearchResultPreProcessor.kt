package cyvatix.flights.search.engine.processing.result.processor

import cyvatix.flights.search.engine.model.result.SearchResult
import cyvatix.flights.search.engine.processing.internal.model.mutate

/**
 * Runs on the result of one batch of chunks before it is merged: moves proposals of hidden gates
 * to the hidden gates tickets.
 */
internal class SearchResultPreProcessor {
    operator fun invoke(result: SearchResult) {
        result.mutate(HiddenGatesProcessing(result))
    }
}
