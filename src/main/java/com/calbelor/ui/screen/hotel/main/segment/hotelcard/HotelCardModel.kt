/*
 * Card state is either Empty or Content. Content holds two badge models: the base one binds the
 * top container and the full one binds the bottom container.
 */
package com.calbelor.ui.screen.hotel.main.segment.hotelcard

import com.calbelor.api.model.PropertyType
import com.calbelor.ui.view.badge.BadgeLayoutViewModel

sealed class HotelCardModel {

    object Empty : HotelCardModel() {
        /**
         * Without this override, the object would print its default class-and-hash string.
         */
        override fun toString(): String = Empty::class.java.simpleName
    }

    data class Content(
        val photoIds: List<Long>,
        val initialPhotoIndex: Int,
        val name: String,
        val stars: Int,
        val propertyType: PropertyType.Extended,
        val baseBadgesModel: BadgeLayoutViewModel,
        val fullBadgesModel: BadgeLayoutViewModel
    ) : HotelCardModel()

}
