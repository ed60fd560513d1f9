/*
 * Matches hotels with the "disabled facilities" amenity; matching itself is inherited from
 * HotelAmenityFilter.
 */
package com.calbelor.core.filters.filter

import com.calbelor.sdk.model.GodHotel

internal class AccessibilityFilter(
    allHotels: List<GodHotel>,
) : HotelAmenityFilter(
    amenitiesName = listOf("disabled facilities"),
    allHotels = allHotels,
) {

    override val tag: String = "ACCESSIBILITY_FILTER"
}
