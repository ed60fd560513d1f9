package com.calbelor.api.model

/**
 * The parts of a location info answer; each list is empty when its feature was not asked for.
 * Every hotel and poi names the city it belongs to through cityId.
 */
data class LocationsResponse(
    val cities: List<City>,
    val hotels: List<LocatedHotel>,
    val pois: List<LocatedPoi>
) {
    data class LocatedHotel(val cityId: Int, val hotel: Hotel)

    data class LocatedPoi(val cityId: Int, val poi: Poi)
}
