/*
 * Hotel amenity filter whose amenity name "24h. reception" is passed on exactly as written.
 */
package com.calbelor.core.filters.filter

import com.calbelor.sdk.model.GodHotel

class TwentyFourHoursReceptionFilter internal constructor(
    hotels: List<GodHotel>,
) : HotelAmenityFilter(
    listOf("24h. reception"),
    hotels
) {

    override val tag = "TWENTY_FOUR_HOURS_RECEPTION_FILTER"
}
