package com.calbelor.api

import com.calbelor.api.model.LocationInfoResponse
import com.calbelor.api.model.LocationsResponse
import io.reactivex.functions.Function

/**
 * Groups hotels and points of interest by their city. Cities with none of them get an empty list;
 * entries of a city not in the answer are dropped.
 */
internal object LocationInfoResponseMapper : Function<LocationsResponse, LocationInfoResponse> {

    override fun apply(response: LocationsResponse): LocationInfoResponse {
        val hotelsByCity = response.hotels.groupBy({ it.cityId }, { it.hotel })
        val poisByCity = response.pois.groupBy({ it.cityId }, { it.poi })
        return LocationInfoResponse(
            hotelsInCities = response.cities.associateWith { hotelsByCity[it.id].orEmpty() },
            poisInCities = response.cities.associateWith { poisByCity[it.id].orEmpty() }
        )
    }
}
