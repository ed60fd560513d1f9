/*
 * Turns each SearchEvent into the next SearchStatus and, as a side effect, replaces the shared
 * Search.result. A Started event seeds the result from the start response. Each ChunksReceived
 * event goes through a fixed pipeline: map the chunks, merge them into a fresh result, pre-process
 * it, copy the accumulated result, merge the new part in with a diff, post-process, and publish.
 * Failures at each stage are wrapped as MappingException, MergingException or ProcessingException,
 * which StartErrorFunction maps to SearchError.ProcessingError. The status is returned rather than
 * pushed to statusSubject, so emitting it is left to the caller.
 */
package cyvatix.flights.search.engine.data.internal

import cyvatix.flights.search.engine.SearchStatus
import cyvatix.flights.search.engine.model.result.SearchResult
import cyvatix.flights.search.engine.model.result.diff.SearchResultDiff
import cyvatix.flights.search.engine.processing.exception.MappingException
import cyvatix.flights.search.engine.processing.exception.MergingException
import cyvatix.flights.search.engine.processing.exception.ProcessingException
import cyvatix.flights.search.engine.processing.internal.merger.SearchResultMerger
import cyvatix.flights.search.engine.processing.internal.model.MutableSearchResult
import cyvatix.flights.search.engine.service.SearchEvent
import cyvatix.flights.search.engine.service.model.result.response.ChunkDto
import cyvatix.flights.search.shared.searchparams.SearchParams
import io.reactivex.functions.Function

/**
 * Maps search events to search statuses, merging the received chunks into the current search result.
 */
internal class MapToStatusFunction(
    private val search: Search
) : Function<SearchEvent, SearchStatus> {
    override fun apply(event: SearchEvent): SearchStatus = when (event) {
        is SearchEvent.ChunksReceived -> {
            val resultProcessor = search.resultProcessor
            val sign = search.sign
            val chunks: List<ChunkDto> = event.chunks
            val language: String = search.language
            val searchParams: SearchParams = search.searchParams
            // The paid passenger count is handed to every chunk mapping.
            val paidSearch: Int = searchParams.passengers.paid

            // Map every chunk to a separate result
            val resultsFromChunks: List<SearchResult> = try {
                // A single failing chunk aborts the whole event. An existing MappingException is
                // rethrown as is, so it is not wrapped twice.
                chunks.map { chunk -> chunk.mapToModel(sign, language, paidSearch) }
            } catch (exception: MappingException) {
                throw exception
            } catch (exception: Exception) {
                throw MappingException(exception)
            }

            // Merge the results of the chunks into a single one
            val resultFromCurrentChunks: SearchResult = try {
                // The chunks of this event go into a fresh result without a diff. Only the merge
                // into the accumulated result below computes one.
                resultProcessor.resultFactory.createEmpty(sign).also { destination ->
                    for (resultFromChunk in resultsFromChunks) {
                        SearchResultMerger.merge(
                            destination = destination,
                            source = resultFromChunk,
                            calculateDiff = false
                        )
                    }
                }
            } catch (exception: Exception) {
                throw MergingException(exception)
            }

            // Apply result pre processing
            try {
                // The pre-processor sees only this event's chunks, before they meet the
                // accumulated result.
                resultProcessor.resultPreProcessor(resultFromCurrentChunks)
            } catch (exception: Exception) {
                throw ProcessingException(exception)
            }

            // Create a new mutable result based on previous result
            val newResult: MutableSearchResult = resultProcessor.resultFactory.createEmptyMutableResult(search.result.searchSign)
                .apply {
                    tickets.addAll(search.result.tickets)
                    flights.addAll(search.result.flights)

                    carriers.putAll(search.result.carriers)
                    airports.putAll(search.result.airports)
                    cities.putAll(search.result.cities)
                    countries.putAll(search.result.countries)
                    gates.putAll(search.result.gates)
                    currencyRates.putAll(search.result.currencyRates)

                    hiddenGatesTickets.addAll(search.result.hiddenGatesTickets)
                    tags.addAll(search.result.tags)
                }

            try {
                // Only this merge asks for a diff. If it returns null, the !! throws, and the
                // catch below turns that into a MergingException.
                val diff: SearchResultDiff = SearchResultMerger.merge(
                    destination = newResult,
                    source = resultFromCurrentChunks,
                    calculateDiff = true
                )!!
                // The processor receives the diff of what this event added to the accumulated
                // result.
                resultProcessor.mergeTo(newResult, diff)
            } catch (exception: Exception) {
                throw MergingException(exception)
            }

            // Apply result post processing
            try {
                // Post-processing runs on the full accumulated result, with the search parameters.
                resultProcessor.resultPostProcessor(newResult, searchParams)
            } catch (exception: Exception) {
                throw ProcessingException(exception)
            }

            // Set current result
            search.result = newResult

            // The latest chunk finishes the search
            when {
                // For the last chunk, the event's request meta is appended first and then the
                // terminate timestamp is set. When event.meta is null, addRequestMeta returns the
                // meta unchanged.
                event.isLatest -> SearchStatus.Finished(search.setTerminateTimestamp(currentMeta = search.addRequestMeta(search.status.meta, event.meta)))
                else -> SearchStatus.ResultReceived(search.addRequestMeta(search.status.meta, event.meta))
            }
        }

        is SearchEvent.Started -> {
            // Create the initial result from the start response
            search.result = search.resultFactory.createFromStartResponse(
                sign = search.sign,
                startResponse = event.response,
                language = search.language
            )
            // The status meta is carried over unchanged. The previous result is discarded, not
            // merged.
            SearchStatus.RemotelyStarted(search.status.meta)
        }
    }
}
