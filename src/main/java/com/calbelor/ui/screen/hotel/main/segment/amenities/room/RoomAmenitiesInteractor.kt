/*
 * Supplies the room-level variant of the hooks that AmenitiesInteractor declares, handing it the
 * info repository. It mirrors the hotel amenities interactor except for the list read and the
 * models built.
 */
package com.calbelor.ui.screen.hotel.main.segment.amenities.room

import com.calbelor.api.model.Amenities.Amenity
import com.calbelor.api.model.Hotel
import com.calbelor.api.model.PropertyType
import com.calbelor.ui.screen.hotel.main.segment.amenities.AmenitiesInteractor
import com.calbelor.ui.screen.hotel.repo.HotelInfoRepository

/**
 * The room amenities segment: what the hotel's rooms offer.
 */
class RoomAmenitiesInteractor(
    hotelInfoRepository: HotelInfoRepository
) : AmenitiesInteractor<RoomAmenitiesModel>(hotelInfoRepository) {

    /**
     * Takes roomAmenities from amenitiesV2, not hotelAmenities.
     */
    override fun amenitiesList(hotel: Hotel): List<Amenity> = hotel.amenitiesV2.roomAmenities

    override fun loadedDataModel(hotelType: PropertyType.Simple, data: List<Amenity>): RoomAmenitiesModel =
        RoomAmenitiesModel.LoadedData(hotelType, data)

    override fun emptyModel(): RoomAmenitiesModel = RoomAmenitiesModel.Empty
}
