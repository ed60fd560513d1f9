package com.calbelor.sdk.engine

import com.calbelor.api.model.SearchResultResponse
import com.calbelor.sdk.model.SearchInitialData

import io.reactivex.functions.Predicate

/*
  During a live search every batch of responses passes; otherwise only
  a batch whose last response carries the stopFlag passes
 */
internal class ResultsFilter(
    private val searchInitialData: SearchInitialData
) : Predicate<List<SearchResultResponse>> {

    override fun test(it: List<SearchResultResponse>): Boolean {
        // With live search on, last() is never reached; otherwise an empty batch makes last()
        // throw.
        return searchInitialData.liveSearchEnabled || it.last().stopFlag
    }
}
