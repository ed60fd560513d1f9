package com.calbelor.ui.screen.hotel.confirmation.view

import android.view.View
import com.calbelor.ui.screen.hotel.confirmation.BookingConfirmView

/**
 * A tap on the "change currency" button of the price block.
 */
class CurrencySwapClickListener(
    private val priceDetailsView: BookingConfirmPriceDetailsView,
) : View.OnClickListener {

    override fun onClick(v: View) {
        priceDetailsView.viewActions.accept(BookingConfirmView.Action.OnCurrencyChangeClick)
    }
}
