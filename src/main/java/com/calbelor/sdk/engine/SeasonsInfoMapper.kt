/*
 * For each city that has hotels in the location response, keeps the seasons that matter for the
 * search's check-in date. A season stays only if its category is supported, it has both dates, and
 * check-in falls between them. The city must also have a point of interest whose category matches
 * the one SEASON_TO_POIS gives for the season.
 */
package com.calbelor.sdk.engine

import com.calbelor.api.model.City
import com.calbelor.api.model.Hotel
import com.calbelor.api.model.LocationInfoResponse
import com.calbelor.api.model.Poi
import com.calbelor.api.model.Season
import com.calbelor.sdk.model.SearchParams

import io.reactivex.functions.Function

import okio.isBetween

internal class SeasonsInfoMapper(
    private val searchParams: SearchParams
) : Function<LocationInfoResponse, Map<City, List<Season>>> {

    override fun apply(response: LocationInfoResponse): Map<City, List<Season>> {
        // The server may leave out either map or a city's list; a missing one counts as empty.
        val hotelsInCities: Map<City, List<Hotel>> =
            response.hotelsInCities.orEmpty().mapValues { it.value.orEmpty().filterNotNull() }
        val poisInCities: Map<City, List<Poi>> = response.poisInCities.orEmpty().mapValues { it.value.orEmpty() }
        // Result keys come only from hotelsInCities, so cities that have points of interest but no
        // hotels get no entry.
        return hotelsInCities.mapValues { entry ->
            val hotelsCity: City = entry.key
            // Seasons are read from the City key itself, not from the response maps.
            hotelsCity.seasons.filter { season ->
                (
                    season.category in Season.SUPPORTED_CATEGORIES
                        // A season without both dates cannot contain the check-in date.
                        && season.startDate != null && season.endDate != null
                        && searchParams.calendarData.checkIn.isBetween(season.startDate, season.endDate)
                        && poisInCities[hotelsCity].orEmpty().any {
                        Season.SEASON_TO_POIS[season.category] == it.category
                    }
                    )
            }
        }
    }
}
