/*
 * Builds a Search.Progress from the latest batch of responses. Each gate of the search is paired
 * with whether the engine judges it completed in that batch.
 */
package com.calbelor.sdk.engine

import com.calbelor.api.model.SearchResultResponse
import com.calbelor.api.model.SearchInfo
import com.calbelor.sdk.model.Search

import io.reactivex.functions.Function

internal class ProgressMapper(
    private val observable: ProgressObservable,
    private val searchInfo: SearchInfo
) : Function<List<SearchResultResponse>, Search.Progress> {

    /**
     * Null gates give an empty status map; for duplicate gate ids the later status wins.
     */
    override fun apply(results: List<SearchResultResponse>): Search.Progress {
        return Search.Progress(
            initialData = observable.searchInitialData,
            searchInfo = searchInfo,
            gatesStatusMap = searchInfo.gates.orEmpty().associate { gate ->
                gate.id to observable.engine.isGateCompleted(results, gate.id)
            }
        )
    }
}
