package cyvatix.flights.search.engine.processing.result.processor

import cyvatix.flights.search.engine.model.result.SearchResult
import cyvatix.flights.search.engine.model.result.diff.SearchResultDiff
import cyvatix.flights.search.engine.processing.internal.model.mutate
import cyvatix.flights.search.engine.processing.result.SearchResultFactory

/**
 * The steps a search runs on every batch of chunks: build results, pre-process the batch, apply
 * the merge diff to the accumulated result and post-process it.
 */
internal class SearchResultProcessor(
    val resultFactory: SearchResultFactory,
    val resultPreProcessor: SearchResultPreProcessor,
    val resultPostProcessor: SearchResultPostProcessor,
) {
    fun mergeTo(result: SearchResult, diff: SearchResultDiff) {
        result.mutate(SearchResultDiffMutator(diff))
    }
}
