/*
 * Matching and availability both come from HotelAmenityFilter, using the single "children care"
 * short amenity, under a fixed tag.
 */
package com.calbelor.core.filters.filter

import com.calbelor.sdk.model.GodHotel

internal class ChildrenCareFilter(
    allHotels: List<GodHotel>,
) : HotelAmenityFilter(
    amenitiesName = listOf("children care"),
    allHotels = allHotels,
) {

    override val tag: String = "CHILDREN_CARE_FILTER"
}
