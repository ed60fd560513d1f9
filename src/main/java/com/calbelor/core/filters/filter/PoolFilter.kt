/*
 * Matches hotels with the "pool" amenity; the shared matching is inherited from
 * HotelAmenityFilter.
 */
package com.calbelor.core.filters.filter

import com.calbelor.sdk.model.GodHotel

internal class PoolFilter(
    allHotels: List<GodHotel>,
) : HotelAmenityFilter(
    amenitiesName = listOf("pool"),
    allHotels = allHotels,
) {

    override val tag: String = "POOL_FILTER"
}
