/*
 * Supplies the hotel-level variant of the three hooks that AmenitiesInteractor declares, passing
 * the info repository up to it. The room interactor differs only in the list it picks and the
 * model types it builds.
 */
package com.calbelor.ui.screen.hotel.main.segment.amenities.hotel

import com.calbelor.api.model.Amenities.Amenity
import com.calbelor.api.model.Hotel
import com.calbelor.api.model.PropertyType
import com.calbelor.ui.screen.hotel.main.segment.amenities.AmenitiesInteractor
import com.calbelor.ui.screen.hotel.repo.HotelInfoRepository

/**
 * The hotel amenities segment: the amenities of the hotel itself.
 */
class HotelAmenitiesInteractor(
    hotelInfoRepository: HotelInfoRepository
) : AmenitiesInteractor<HotelAmenitiesModel>(hotelInfoRepository) {

    /**
     * Takes the hotelAmenities part of amenitiesV2, not roomAmenities.
     */
    override fun amenitiesList(hotel: Hotel): List<Amenity> = hotel.amenitiesV2.hotelAmenities

    override fun loadedDataModel(hotelType: PropertyType.Simple, data: List<Amenity>): HotelAmenitiesModel =
        HotelAmenitiesModel.LoadedData(hotelType, data)

    override fun emptyModel(): HotelAmenitiesModel = HotelAmenitiesModel.Empty
}
