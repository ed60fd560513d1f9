/*
 * Models the hotel info block's state: LoadedData carries the property type, badges and only
 * non-empty rows, while the interactor emits Empty when its stream fails.
 */
package com.calbelor.ui.screen.hotel.main.segment.hotelinfo

import com.calbelor.api.model.Badge
import com.calbelor.api.model.PropertyType
import com.calbelor.ui.screen.hotel.Model

sealed class HotelInfoModel : Model() {

    data class LoadedData(
        val hotelType: PropertyType.Simple,
        val badges: List<Badge>,
        val data: Map<HotelInfoData, CharSequence>
    ) : HotelInfoModel()

    object Empty : HotelInfoModel()
}
