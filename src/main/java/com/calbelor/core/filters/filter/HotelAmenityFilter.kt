package com.calbelor.core.filters.filter

import cyvatix.common.filters.base.Filter
import cyvatix.common.filters.serialization.base.SerializableFilterWithoutParams
import com.calbelor.sdk.model.GodHotel

/**
 * Lets through hotels that list any of [amenitiesName] among their short amenities. Available when
 * at least one of the given hotels has one.
 */
abstract class HotelAmenityFilter(
    private val amenitiesName: List<String>,
    allHotels: List<GodHotel>,
) : SerializableFilterWithoutParams<GodHotel>() {

    override var state: Filter.State =
        if (allHotels.any { hotel -> amenitiesName.any { hotel.hotel.amenitiesShort.hasAmenity(it) } }) {
            Filter.State.AVAILABLE
        } else {
            Filter.State.NOT_AVAILABLE
        }

    override fun match(item: GodHotel): Double =
        if (amenitiesName.any { item.hotel.amenitiesShort.hasAmenity(it) }) 1.0 else 0.0
}
