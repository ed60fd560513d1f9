/*
 * Says what the gallery opens with: hotel photos, or a room type's photo ids.
 */
package com.calbelor.ui.screen.hotel.gallery

import com.calbelor.api.model.RoomType

sealed class GalleryInitialData {

    object HotelPhotos : GalleryInitialData()

    data class RoomPhotos(val roomType: RoomType?, val photos: List<Long>) : GalleryInitialData()
}
