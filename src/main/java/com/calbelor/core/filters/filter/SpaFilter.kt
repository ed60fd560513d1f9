/*
 * Hotel amenity filter for the single amenity name "spa".
 */
package com.calbelor.core.filters.filter

import com.calbelor.sdk.model.GodHotel

class SpaFilter internal constructor(
    hotels: List<GodHotel>,
) : HotelAmenityFilter(
    listOf("spa"),
    hotels
) {

    override val tag = "SPA_FILTER"
}
