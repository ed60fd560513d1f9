/*
 * Binds a BestOfferLive model (the offer's site, room and price, plus the search progress) to
 * child views found by id. Its two buttons turn taps into OnBook and OnShowOffers actions on the
 * shared uiActions relay. Both actions carry the model's bestOffer.
 */
package com.calbelor.ui.screen.hotel.main.segment.bestoffer

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.view.isVisible
import cyvatix.common.ui.util.onSafeClick
import com.calbelor.ui.view.recycler.ItemView
import com.jakewharton.rxrelay2.PublishRelay
import ru.cyvatix.core.R

/**
 * The best-offer block while the search runs: the cheapest offer found so far (site, room,
 * price) and the search progress. The offer can already be booked.
 */
class BestOfferLiveContentView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs), ItemView<BestOfferModel.BestOfferLive> {

    /** Set before the first bind. */
    lateinit var uiActions: PublishRelay<Any>

    override fun bindTo(model: BestOfferModel.BestOfferLive) {
        val offer = model.offerModel
        // Per-night offers use the fixed title. Otherwise offer.nights chooses the plural form and
        // supplies the number, e.g. 5 nights.
        findViewById<TextView>(R.id.titleView).text = if (offer.perNight) {
            resources.getString(R.string.hl_best_price_per_night)
        } else {
            resources.getQuantityString(R.plurals.hl_best_offer_title, offer.nights, offer.nights)
        }
        findViewById<TextView>(R.id.gateName).text = offer.gateName
        findViewById<TextView>(R.id.roomName).text = offer.roomName
        findViewById<TextView>(R.id.priceView).text = offer.price
        // Progress is a fraction turned into a whole percent by truncation, e.g. 0.999 becomes 99.
        findViewById<ProgressBar>(R.id.searchProgress).progress = (model.progress * 100).toInt()
        findViewById<AppCompatButton>(R.id.bookBtn).apply {
            // Both buttons read shouldShowBestOfferButtons, so they show and hide together.
            isVisible = model.shouldShowBestOfferButtons
            // Booking goes straight to the cheapest offer found so far, without opening the offers
            // list.
            onSafeClick { uiActions.accept(BestOfferView.Actions.OnBook(model.bestOffer, null)) }
        }
        findViewById<AppCompatButton>(R.id.offersBtn).apply {
            isVisible = model.shouldShowBestOfferButtons
            setText(if (model.useNewOffersButtonName) R.string.hl_hotel_all_rooms_btn else R.string.hl_hotel_room_select_btn)
            onSafeClick {
                // Unlike the initial block, this passes the current best offer, so the offers
                // screen gets the offer that was shown here.
                uiActions.accept(BestOfferView.Actions.OnShowOffers(isFinal = false, offer = model.bestOffer, referrer = null))
            }
        }
    }
}
