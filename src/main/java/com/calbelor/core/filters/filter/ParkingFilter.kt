/*
 * Matches hotels with the "parking" amenity; the shared matching is inherited from
 * HotelAmenityFilter.
 */
package com.calbelor.core.filters.filter

import com.calbelor.sdk.model.GodHotel

internal class ParkingFilter(
    allHotels: List<GodHotel>,
) : HotelAmenityFilter(
    amenitiesName = listOf("parking"),
    allHotels = allHotels,
) {

    override val tag: String = "PARKING_FILTER"
}
