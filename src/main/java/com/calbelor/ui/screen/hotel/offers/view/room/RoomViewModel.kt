package com.calbelor.ui.screen.hotel.offers.view.room

import com.calbelor.ui.screen.hotel.offers.view.offer.OfferModel
import com.calbelor.ui.screen.hotel.offers.view.offer.RoomPhotoModel

/**
 * One room type of the offers list with its shown offers; hiddenOffersCount more offers are
 * behind the footer's button.
 */
data class RoomViewModel(
    val roomId: Int,
    val name: String,
    val photo: RoomPhotoModel,
    val offers: List<OfferModel>,
    val hiddenOffersCount: Int,
)
