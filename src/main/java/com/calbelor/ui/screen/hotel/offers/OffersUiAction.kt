package com.calbelor.ui.screen.hotel.offers

/**
 * What the user does on the offers (rooms) list.
 */
sealed class OffersUiAction {
    /** Book the offer with this id (gate id * 37 + room id). */
    data class OnBook(val offerId: Int) : OffersUiAction()

    data class OnOutdatedOfferClicked(
        val roomId: Int,
        val gateId: Int,
        val expirationTimeout: Int,
        val searchTimestamp: Long,
    ) : OffersUiAction()

    /** Show the photos of the room with this id. */
    data class OnShowRoomPhotos(val roomId: Int) : OffersUiAction()

    /** Show every offer of the room with this id. */
    data class OnShowAllRoomOffers(val roomId: Int) : OffersUiAction()

    object ResetFilterAction : OffersUiAction()
}
