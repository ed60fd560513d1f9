/*
 * Models the two kinds of event a search emits: a single start event carrying the server's start
 * response, then repeated batches of result chunks, each with its request metadata.
 */
package cyvatix.flights.search.engine.service

import cyvatix.flights.search.engine.model.request.RequestMeta
import cyvatix.flights.search.engine.service.model.result.response.ChunkDto
import cyvatix.flights.search.engine.service.model.start.response.SearchStartResponse

sealed class SearchEvent {
    data class Started(
        val response: SearchStartResponse,
        val meta: RequestMeta
    ) : SearchEvent()

    data class ChunksReceived(
        val chunks: List<ChunkDto>,
        val isLatest: Boolean,
        val meta: RequestMeta
    ) : SearchEvent()
}
