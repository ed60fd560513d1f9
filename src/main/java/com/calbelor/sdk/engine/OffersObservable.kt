package com.calbelor.sdk.engine

import com.calbelor.api.model.SearchInfo
import com.calbelor.api.model.SearchResultResponse
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.TimeUnit

/**
 * Polls the answers of a started search every two seconds until one carries the stop flag. Each
 * emission holds every answer received so far, oldest first.
 */
internal class OffersObservable(
    private val engine: SearchEngine,
    private val searchInfo: SearchInfo
) {

    val receivedResults: MutableList<SearchResultResponse> = mutableListOf()

    fun observe(): Observable<List<SearchResultResponse>> {
        val searchId = searchInfo.searchId
            ?: return Observable.error(IllegalStateException("Search was started without an id"))
        return Single
            .defer { engine.calbelorApi.service.searchResults(searchId, searchInfo.searchMode?.engine) }
            .delaySubscription(POLL_INTERVAL_SECONDS, TimeUnit.SECONDS, engine.rxSchedulers.io())
            .map { response ->
                receivedResults.add(response)
                receivedResults.toList()
            }
            .repeatUntil(OffersStopFlag(this))
            .toObservable()
    }

    private companion object {
        const val POLL_INTERVAL_SECONDS = 2L
    }
}
