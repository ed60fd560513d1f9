/*
 * Matches hotels with the "pets" amenity; the shared matching is inherited from
 * HotelAmenityFilter.
 */
package com.calbelor.core.filters.filter

import com.calbelor.sdk.model.GodHotel

internal class PetsAllowedFilter(
    allHotels: List<GodHotel>,
) : HotelAmenityFilter(
    amenitiesName = listOf("pets"),
    allHotels = allHotels,
) {

    override val tag: String = "PETS_ALLOWED_FILTER"
}
