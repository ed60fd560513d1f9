/*
 * Runs one processing pass over a mutable result's tickets with a single HiddenGatesProcessor.
 */
package cyvatix.flights.search.engine.processing.result.processor

import cyvatix.flights.search.engine.model.result.SearchResult
import cyvatix.flights.search.engine.processing.internal.model.MutableSearchResult
import cyvatix.flights.search.engine.processing.internal.processor.asProcessingSequence
import cyvatix.flights.search.engine.processing.internal.processor.pre.HiddenGatesProcessor

internal class HiddenGatesProcessing(private val model: SearchResult) : (MutableSearchResult) -> Unit {

    override fun invoke(result: MutableSearchResult) {
        result.tickets.asProcessingSequence()
            .apply {
                // The processor gets the read-only model passed at construction, not the result
                // being processed, so the two may be different objects.
                addProcessor(HiddenGatesProcessor(model))
            }
            .process()
    }
}
