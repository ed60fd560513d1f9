/*
 * Matches hotels with the "fitness" amenity; the shared matching is inherited from
 * HotelAmenityFilter.
 */
package com.calbelor.core.filters.filter

import com.calbelor.sdk.model.GodHotel

internal class FitnessFilter(
    allHotels: List<GodHotel>,
) : HotelAmenityFilter(
    amenitiesName = listOf("fitness"),
    allHotels = allHotels,
) {

    override val tag: String = "FITNESS_FILTER"
}
