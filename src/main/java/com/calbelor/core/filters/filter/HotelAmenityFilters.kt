package com.calbelor.core.filters.filter

import com.calbelor.core.filters.MultiChoiceFilters
import com.calbelor.sdk.model.GodHotel

/**
 * The hotel amenities a hotel must all have.
 */
class HotelAmenityFilters : MultiChoiceFilters<GodHotel, HotelAmenityFilter>(
    tag = "HOTEL_AMENITY_FILTERS",
    matchAll = true,
)
