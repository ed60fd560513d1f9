/*
 * Scores hotels by extended property type, using the same type groups and tags as the
 * proposal-pair filters but taking only hotels as input. There is no room-type fallback, and every
 * subclass, including the villa one, uses the base rule: available if any hotel matches.
 */
package com.calbelor.core.filters.filter

import cyvatix.common.filters.base.Filter
import cyvatix.common.filters.serialization.base.SerializableFilterWithoutParams
import com.calbelor.api.model.PropertyType
import com.calbelor.sdk.model.GodHotel

abstract class PropertyTypeLiveFilter(
    val propertyTypes: List<PropertyType.Extended>,
    hotels: List<GodHotel>,
) : SerializableFilterWithoutParams<GodHotel>() {

    /**
     * Computed once from the constructor list; an empty list leaves the filter NOT_AVAILABLE.
     */
    override var state = if (hotels.any { match(it) != 0.0 }) {
        Filter.State.AVAILABLE
    } else {
        Filter.State.NOT_AVAILABLE
    }

    override fun match(item: GodHotel): Double {
        // The result is only ever 1.0 or 0.0, never a partial score.
        return if (item.hotel.extendedPropertyType in propertyTypes) {
            1.0
        } else {
            0.0
        }
    }

    class HotelFilter internal constructor(
        hotels: List<GodHotel>,
    ) : PropertyTypeLiveFilter(
        propertyTypes = listOf(
            PropertyType.Extended.BB,
            PropertyType.Extended.HOTEL,
            PropertyType.Extended.LODGE,
            PropertyType.Extended.MOTEL,
            PropertyType.Extended.RESORT,
            PropertyType.Extended.OTHER,
        ),
        hotels = hotels,
    ) {
        override val tag = "HOTEL_FILTER"
    }

    class HostelFilter internal constructor(
        hotels: List<GodHotel>
    ) : PropertyTypeLiveFilter(
        propertyTypes = listOf(PropertyType.Extended.HOSTEL),
        hotels = hotels,
    ) {
        override val tag = "HOSTEL_FILTER"
    }

    /**
     * Unlike the proposal-pair villa filter, this matches only the VILLA property type and has no
     * ten-hotel threshold.
     */
    class VillaFilter internal constructor(
        hotels: List<GodHotel>,
    ) : PropertyTypeLiveFilter(
        propertyTypes = listOf(PropertyType.Extended.VILLA),
        hotels = hotels,
    ) {

        override val tag = "VILLA_FILTER"
    }

    class ApartmentFilter internal constructor(
        hotels: List<GodHotel>
    ) : PropertyTypeLiveFilter(
        propertyTypes = listOf(
            PropertyType.Extended.APARTMENT,
            PropertyType.Extended.APARTHOTEL,
            PropertyType.Extended.FARM,
            PropertyType.Extended.GUEST,
            PropertyType.Extended.ROOM,
            PropertyType.Extended.VACATION,
        ),
        hotels = hotels
    ) {

        override val tag = "APARTMENT_FILTER"
    }
}
