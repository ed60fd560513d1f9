/*
 * Hotel amenity filter for the single amenity name "restaurant".
 */
package com.calbelor.core.filters.filter

import com.calbelor.sdk.model.GodHotel

class RestaurantFilter constructor(
  hotels: List<GodHotel>
) : HotelAmenityFilter(
  listOf("restaurant"),
  hotels
) {

  override val tag = "RESTAURANT_FILTER"
}
