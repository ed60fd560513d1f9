/*
 * App bar state: either the hotel's name, star count, property type and favorite flag, or an empty
 * state that hides the title views.
 */
package com.calbelor.ui.screen.hotel.main.segment.appbar

import com.calbelor.api.model.PropertyType

sealed class HotelAppBarModel {
    data class Content(
        val hotelName: String,
        val hotelStars: Int,
        val propertyType: PropertyType.Extended,
        val isFavorite: Boolean
    ) : HotelAppBarModel()

    object Empty : HotelAppBarModel() {
        override fun toString(): String = this::class.java.simpleName
    }
}
