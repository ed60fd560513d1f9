/*
 * Photo data for a room: Empty when there is nothing to show, otherwise nullable hotel and room
 * photo ids plus a room photo count.
 */
package com.calbelor.ui.screen.hotel.offers.view.offer

import com.calbelor.api.model.PropertyType

sealed class RoomPhotoModel {
    object Empty : RoomPhotoModel()
    data class Content(
        val hotelType: PropertyType.Simple,
        val hotelPhoto: Long?,
        val roomPhoto: Long?,
        val roomPhotoCount: Int
    ) : RoomPhotoModel()
}
