package ru.cyvatix.core.search.searching

import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe
import java.util.concurrent.TimeoutException
import ru.cyvatix.core.search.SearchService
import ru.cyvatix.core.search.`object`.SearchData

/**
 * Polls the results of a started search and emits each answer (a list of chunks). Every poll asks
 * for the chunks after the last one received. Ends after an answer marked ready to display, or one
 * in which no chunk has a follower; fails with TimeoutException after SEARCH_TIMEOUT_MILLIS.
 */
class SearchDataFlowable(
    private val searchService: SearchService,
    private val searchId: String,
) : FlowableOnSubscribe<List<@JvmSuppressWildcards SearchData>> {

    override fun subscribe(emitter: FlowableEmitter<List<SearchData>>) {
        val startedAt = System.currentTimeMillis()
        var lastChunkId: String? = null
        try {
            while (!emitter.isCancelled) {
                val chunks = searchService.getSearchData(searchId, lastChunkId).executeForBody()
                if (chunks.isNotEmpty()) {
                    emitter.onNext(chunks)
                    val isReady = chunks.any { it.status.equals(READY_TO_DISPLAY, ignoreCase = true) }
                    val nextChunkId = chunks.lastOrNull { it.lastChunkId != null }?.lastChunkId
                    if (isReady || nextChunkId == null) {
                        emitter.onComplete()
                        return
                    }
                    lastChunkId = nextChunkId
                }
                if (System.currentTimeMillis() - startedAt > SEARCH_TIMEOUT_MILLIS) {
                    throw TimeoutException("Search $searchId took longer than $SEARCH_TIMEOUT_MILLIS ms")
                }
                Thread.sleep(POLL_INTERVAL_MILLIS)
            }
        } catch (e: InterruptedException) {
            // Disposed while waiting for the next poll.
        } catch (e: Exception) {
            emitter.tryOnError(e)
        }
    }

    companion object {
        const val READY_TO_DISPLAY = "ready_to_display"
        const val POLL_INTERVAL_MILLIS = 1500L
        const val SEARCH_TIMEOUT_MILLIS = 3 * 60 * 1000L
    }
}
