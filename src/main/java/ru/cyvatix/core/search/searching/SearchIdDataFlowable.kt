/*
 * Sends the search parameters to start a search and emits the returned answer once before
 * completing. Any failure on the way is passed to the subscriber as an error.
 */
package ru.cyvatix.core.search.searching

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe
import ru.cyvatix.core.search.SearchService
import ru.cyvatix.core.search.`object`.SearchIdData
import ru.cyvatix.core.search.params.SearchParams

/**
 * Starts the search with the given parameters and emits the answer (the search id and what comes
 * with it) once.
 */
class SearchIdDataFlowable(
    private val searchService: SearchService,
    private val searchParams: SearchParams,
) : FlowableOnSubscribe<SearchIdData> {

    override fun subscribe(emitter: FlowableEmitter<SearchIdData>) {
        try {
            // Only fields marked @Expose go into the request body.
            val body = gson.toJsonTree(searchParams) as JsonObject
            val searchIdData = searchService.startSearch(body).executeForBody()
            // An answer without a search id cannot be polled for results, so it is treated as
            // unreadable.
            if (searchIdData.searchId.isNullOrEmpty()) {
                throw ru.cyvatix.core.http.exception.ParseException(null)
            }
            if (!emitter.isCancelled) {
                emitter.onNext(searchIdData)
                emitter.onComplete()
            }
        } catch (e: Exception) {
            // tryOnError does not throw when the subscriber has already cancelled.
            emitter.tryOnError(e)
        }
    }

    private companion object {
        val gson = GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()
    }
}
