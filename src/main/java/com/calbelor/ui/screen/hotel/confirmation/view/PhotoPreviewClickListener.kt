package com.calbelor.ui.screen.hotel.confirmation.view

import android.view.View
import com.calbelor.ui.screen.hotel.confirmation.BookingConfirmView
import com.calbelor.ui.screen.hotel.confirmation.BookingConfirmViewModel

/**
 * A tap on the room photo preview asks for the room's photos (the presenter opens the hotel
 * gallery when the room has none).
 */
class PhotoPreviewClickListener(
    private val offerViewModel: BookingConfirmViewModel.OfferViewModel,
    private val offerView: BookingConfirmOfferView,
) : View.OnClickListener {

    override fun onClick(v: View) {
        offerView.viewActions.accept(
            BookingConfirmView.Action.OnShowPhotos(offerViewModel.offer.roomType, offerViewModel.photos)
        )
    }
}
