package com.calbelor.sdk.engine

import com.calbelor.api.model.LocationInfoResponse
import com.calbelor.api.model.SearchInfo
import com.calbelor.sdk.model.SearchParams
import io.reactivex.Single

/**
 * Loads the hotels and points of interest of the searched cities: the destination's own city, or
 * the cities near a point on the map.
 */
internal class LocationInfoObservable(
    val engine: SearchEngine,
    private val params: SearchParams
) {

    @Suppress("UNCHECKED_CAST")
    fun observe(searchInfo: SearchInfo): Single<LocationInfoResponse> =
        engine.citiesOf(params)
            .flatMap { cities -> LocationInfoRequest(this, searchInfo).apply(cities) as Single<LocationInfoResponse> }
            .subscribeOn(engine.rxSchedulers.io())
}
