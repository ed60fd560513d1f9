/*
 * Shows the price breakdown for a booking: one row per included price part, the full price colored
 * by offer type, a previous-price note for discounts, a special-offer marker and a currency switch
 * button. bindTo rebuilds the rows and resets every conditional section's visibility on each call.
 * Because of that, a reused view shows only the state of its current model.
 */
package com.calbelor.ui.screen.hotel.confirmation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cyvatix.common.ui.util.getColor
import cyvatix.common.ui.util.getString
import com.calbelor.sdk.model.OfferType
import com.calbelor.ui.screen.hotel.confirmation.BookingConfirmView
import com.calbelor.ui.screen.hotel.confirmation.BookingConfirmViewModel
import com.calbelor.ui.view.recycler.ItemView
import com.jakewharton.rxrelay2.PublishRelay

class BookingConfirmPriceDetailsView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs), ItemView<BookingConfirmViewModel.PriceDetailsViewModel> {

    /**
     * Colors are resolved lazily, once per view, and then chosen by offerType.
     */
    private val defaultPriceColor: Int by lazy { 
        getColor(ru.cyvatix.core.R.color.hl_accent) 
    }
    private val discountPriceColor: Int by lazy { 
        getColor(ru.cyvatix.core.R.color.blue_00A6F4) 
    }
    private val specialOfferPriceColor: Int by lazy { 
        getColor(ru.cyvatix.core.R.color.red_B3D0021A) 
    }

    lateinit var viewActions: PublishRelay<BookingConfirmView.Action>

    override fun bindTo(model: BookingConfirmViewModel.PriceDetailsViewModel) {
        val priceDetailsViewModel = model
        
        // Remove rows from the prior binding before adding the current ones; a null priceParts
        // list yields no rows.
        findViewById<LinearLayout>(ru.cyvatix.core.R.id.taxesContainer).removeAllViews()
        priceDetailsViewModel.priceParts.orEmpty().forEach { priceDetails ->
            val itemView = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(
                    ru.cyvatix.core.R.layout.hl_booking_confirm_included_tax_item_layout, 
                    this, 
                    false
                )
                .apply {
                    // These lookups search the inflated row, not this view.
                    findViewById<TextView>(ru.cyvatix.core.R.id.titleTextView).text = priceDetails.title
                    findViewById<TextView>(ru.cyvatix.core.R.id.priceTextView).text = priceDetails.price
                }
            findViewById<LinearLayout>(ru.cyvatix.core.R.id.taxesContainer).addView(itemView)
        }
        findViewById<TextView>(ru.cyvatix.core.R.id.fullPriceTextView).text = priceDetailsViewModel.price
        findViewById<TextView>(ru.cyvatix.core.R.id.fullPriceTextView).setTextColor(
            when (priceDetailsViewModel.offerType) {
                // A missing offer type is colored like the default one.
                OfferType.DEFAULT, null -> {
                    defaultPriceColor
                }

                OfferType.DISCOUNT -> {
                    discountPriceColor
                }

                OfferType.SPECIAL_OFFER -> {
                    specialOfferPriceColor
                }
            }
        )
        with(priceDetailsViewModel) {
            // The previous-price note needs both a DISCOUNT type and a known earlier price.
            if (priceBeforeDiscount == null || offerType != OfferType.DISCOUNT) {
                findViewById<View>(ru.cyvatix.core.R.id.discountContainer).visibility = View.GONE
            } else {
                findViewById<View>(ru.cyvatix.core.R.id.discountContainer).apply {
                    findViewById<TextView>(ru.cyvatix.core.R.id.discountMessage).text =
                        resources.getQuantityString(
                            ru.cyvatix.core.R.plurals.hl_prev_price,
                            nights,
                            priceBeforeDiscount,
                            nights
                        )
                    visibility = View.VISIBLE
                }
            }
        }

        findViewById<View>(ru.cyvatix.core.R.id.specialOfferContainer).visibility =
            if (priceDetailsViewModel.offerType == OfferType.SPECIAL_OFFER) View.VISIBLE else View.GONE

        // Without a currency, the switch button is hidden and no click listener is set.
        if (priceDetailsViewModel.currency == null) {
            findViewById<TextView>(ru.cyvatix.core.R.id.changeCurrencyButton).visibility = View.GONE
        } else {
            findViewById<TextView>(ru.cyvatix.core.R.id.changeCurrencyButton).apply {
                visibility = View.VISIBLE
                // The button label is formatted with the currency value.
                text = getString(
                    ru.cyvatix.core.R.string.hl_booking_confirm_change_currency_on,
                    priceDetailsViewModel.currency
                )
                setOnClickListener(CurrencySwapClickListener(
                    this@BookingConfirmPriceDetailsView
                ))
            }
        }
    }
}
