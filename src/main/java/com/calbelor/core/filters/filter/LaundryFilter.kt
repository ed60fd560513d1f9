/*
 * Matches hotels with the "laundry" amenity; the shared matching is inherited from
 * HotelAmenityFilter.
 */
package com.calbelor.core.filters.filter

import com.calbelor.sdk.model.GodHotel

internal class LaundryFilter(
    allHotels: List<GodHotel>,
) : HotelAmenityFilter(
    amenitiesName = listOf("laundry"),
    allHotels = allHotels,
) {

    override val tag: String = "LAUNDRY_FILTER"
}
