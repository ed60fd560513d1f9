/*
 * Holds a SearchResultDiff and has the shape of a function over a mutable result, so it fits
 * wherever such a step is expected.
 */
package cyvatix.flights.search.engine.processing.result.processor

import cyvatix.flights.search.engine.model.result.diff.SearchResultDiff
import cyvatix.flights.search.engine.processing.internal.model.MutableSearchResult

internal class SearchResultDiffMutator(private val diff: SearchResultDiff) : (MutableSearchResult) -> Unit {

    // leaves the result unchanged
    override fun invoke(result: MutableSearchResult) {
    }
}
