/*
 * Given a list of nearby cities, requests location info for only those cities' ids, leaving city
 * name, city id and district null, and maps the response with LocationInfoResponseMapper. The
 * search engine is taken from the SearchInfo's search mode. The result is typed Any so it can
 * serve as an RxJava Function step.
 */
package com.calbelor.sdk.engine

import com.calbelor.api.LocationInfoResponseMapper
import com.calbelor.api.model.City
import com.calbelor.api.model.SearchInfo
import com.ixdelia.utils.BuildInfo

import io.reactivex.functions.Function

internal class LocationInfoRequest(
    private val observable: LocationInfoObservable,
    private val searchInfo: SearchInfo
) : Function<List<City>, Any> {

    override fun apply(nearbyCities: List<City>): Any {
        val calbelorApi = observable.engine.calbelorApi
        // SDK builds leave badges out of limitFeatures, while other app types request it too. A
        // null searchMode makes checkNotNull throw IllegalStateException before the request is
        // built.
        return calbelorApi.service
            .locationInfo(
                cityName = null,
                cityId = null,
                nearbyCityIds = nearbyCities.map { it.id },
                districtId = null,
                language = true,
                currency = true,
                locale = calbelorApi.locale(),
                limitFeatures = if (calbelorApi.appType == BuildInfo.AppType.SDK) {
                    "locations,pois,districts,hotels," +
                        "trustyou,hotels_known_guests,hotels_amenities,hotels_room_photos"
                } else {
                    "locations,pois,districts,hotels," +
                        "trustyou,hotels_known_guests,hotels_amenities,hotels_room_photos,badges"
                },
                engine = checkNotNull(searchInfo.searchMode).engine
            )
            .map(LocationInfoResponseMapper)
    }
}
