/*
 * Turns a SearchInfo into a display-data request for its searchId and returns the mapped response
 * stream, typed as Any so it fits as an RxJava Function step.
 */
package com.calbelor.sdk.engine

import com.calbelor.api.SearchDisplayDataMapper
import com.calbelor.api.model.SearchInfo
import com.ixdelia.utils.BuildInfo

import io.reactivex.functions.Function

internal class DisplayDataRequest(
    private val engine: SearchEngine
) : Function<SearchInfo, Any> {

    override fun apply(it: SearchInfo): Any {
        val calbelorApi = engine.calbelorApi
        return calbelorApi.service
            .searchDisplayData(
                it.searchId,
                includeBadgesInfo = false,
                limitFeatures = if (calbelorApi.appType == BuildInfo.AppType.SDK) {
                    "hotels_rank"
                } else {
                    "badges_info,hotels_rank"
                },
                engine = checkNotNull(it.searchMode).engine
            )
            .map(SearchDisplayDataMapper)
    }
}
