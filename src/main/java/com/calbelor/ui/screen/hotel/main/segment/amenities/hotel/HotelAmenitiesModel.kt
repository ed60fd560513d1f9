/*
 * Amenities state for the hotel section: either a loaded property type and amenity list, both
 * possibly null, or an empty placeholder.
 */
package com.calbelor.ui.screen.hotel.main.segment.amenities.hotel

import com.calbelor.api.model.Amenities
import com.calbelor.api.model.PropertyType
import com.calbelor.ui.screen.hotel.main.segment.amenities.AmenitiesModel

sealed class HotelAmenitiesModel : AmenitiesModel() {
    data class LoadedData(val hotelType: PropertyType.Simple?, val data: List<Amenities.Amenity>?) : HotelAmenitiesModel()
    object Empty : HotelAmenitiesModel()
}
