/*
 * Binds a BestOfferInitial model to child views looked up by id on every bind, and sends taps on
 * the offers button into the shared uiActions relay as OnShowOffers.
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
import cyvatix.common.ui.widget.shimmer.ShimmerLayout
import com.calbelor.ui.view.PriceGroupView
import com.calbelor.ui.view.recycler.ItemView
import com.jakewharton.rxrelay2.PublishRelay
import ru.cyvatix.core.R

/**
 * The best-offer block before any offer was found: the price known so far (or a shimmering
 * placeholder), the hotel's price group and the search progress.
 */
class BestOfferInitialContentView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs), ItemView<BestOfferModel.BestOfferInitial> {

    /** Set before the first bind. */
    lateinit var uiActions: PublishRelay<Any>

    override fun bindTo(model: BestOfferModel.BestOfferInitial) {
        // Per-night pricing gets a fixed title. Otherwise nightsCount both picks the plural form
        // and fills its placeholder, e.g. 3 nights.
        findViewById<TextView>(R.id.titleView).text = if (model.perNight) {
            resources.getString(R.string.hl_best_price_per_night)
        } else {
            resources.getQuantityString(R.plurals.hl_best_offer_title, model.nightsCount, model.nightsCount)
        }
        // Only an empty string counts as no price, which hides the price text and shows the
        // shimmering placeholder. A blank but non-empty string still counts as a price.
        val hasPrice = model.price.isNotEmpty()
        findViewById<TextView>(R.id.priceView).apply {
            text = model.price
            isVisible = hasPrice
        }
        findViewById<ShimmerLayout>(R.id.placeholderContainer).isVisible = !hasPrice
        findViewById<PriceGroupView>(R.id.priceGroup).bindTo(model.priceGroup, model.currencySign)
        // progress is a fraction scaled by 100 and truncated for a bar on the default max of 100.
        // For example, 0.456 gives 45.
        findViewById<ProgressBar>(R.id.searchProgress).progress = (model.progress * 100).toInt()
        findViewById<AppCompatButton>(R.id.offersBtn).apply {
            isVisible = model.shouldShowBestOfferButtons
            setText(if (model.useNewOffersButtonName) R.string.hl_hotel_all_rooms_btn else R.string.hl_hotel_room_select_btn)
            // No offer is sent, unlike in the live block, because this model carries none.
            onSafeClick { uiActions.accept(BestOfferView.Actions.OnShowOffers(isFinal = false, referrer = null)) }
        }
    }
}
