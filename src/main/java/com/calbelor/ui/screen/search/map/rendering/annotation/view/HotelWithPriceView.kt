/*
 * A single-hotel map marker bound from a HotelWithPrice. It decides which of its price,
 * price-group, rating and badge-icon children are visible, and picks a background from the hotel
 * rating. Visibility depends on whether the hotel has offers and whether room availability is
 * UNKNOWN. Each child is looked up by id on every bind, so the inflated layout must contain all of
 * them.
 */
package com.calbelor.ui.screen.search.map.rendering.annotation.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import com.calbelor.sdk.kotlin.hasSpecialOffer
import com.calbelor.sdk.kotlin.hasValidDiscount
import com.calbelor.sdk.model.RoomsAvailability
import com.calbelor.ui.screen.search.map.ResultsMapModel.ViewModel.MapItem.Hotel.HotelWithPrice
import com.calbelor.ui.view.PriceGroupView
import com.calbelor.ui.view.RatingScoreView
import ru.cyvatix.core.R

class HotelWithPriceView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    fun bindTo(data: HotelWithPrice) {
        findViewById<TextView>(R.id.priceView).run {
            // The price shows only when at least one offer exists.
            isVisible = data.hotelData.offers.isNotEmpty()
            text = data.price
        }

        findViewById<PriceGroupView>(R.id.priceGroup).run {
            // The price group shows only when there are no offers and availability is UNKNOWN, so
            // price and price group are never both visible. Both are hidden when there are no
            // offers and availability is known. A null priceGroup is bound as 0.
            isVisible = data.hotelData.roomsAvailability == RoomsAvailability.UNKNOWN && data.hotelData.offers.isEmpty()
            bindTo(data.hotelData.hotel.priceGroup ?: 0, data.currencySign)
        }

        val rating = data.hotelData.hotel.rating

        findViewById<RatingScoreView>(R.id.ratingView).run {
            bindTo(rating, null)
            // The rating is hidden in the no-offers, known-availability case, and whenever the
            // rating is 0.
            isVisible = !(data.hotelData.offers.isEmpty() && data.hotelData.roomsAvailability != RoomsAvailability.UNKNOWN) &&
                data.hotelData.hotel.rating > 0
        }

        // The badge priority is: favorite first, then a valid discount, then a special offer. Both
        // offer checks look only at the cheapest offer. If none of these apply, the icon is
        // hidden.
        val iconRes = when {
            data.isFavorite -> R.drawable.hl_ic_marker_highlight_favorite
            data.hotelData.minPriceOffer?.hasValidDiscount() == true -> R.drawable.hl_ic_marker_highlight_discount
            data.hotelData.minPriceOffer?.hasSpecialOffer() == true -> R.drawable.hl_ic_marker_highlight_special_offer
            else -> null
        }

        // When iconRes is null the previous image is left in place, but the next line hides it.
        iconRes?.let {
            findViewById<AppCompatImageView>(R.id.iconView).setImageResource(it)
        }
        findViewById<AppCompatImageView>(R.id.iconView).isVisible = iconRes != null

        // Ratings outside 0..100 make this call throw, so such data fails the whole bind.
        setBackgroundResource(getMarkerBackgroundResByRating(rating))
    }

    @DrawableRes
    private fun getMarkerBackgroundResByRating(rating: Int): Int {
        // For example, a rating of 65 falls in 50..69 and gets the yellow background, and a rating
        // of 0 gets gray.
        return when (rating) {
            0 -> R.drawable.hl_results_map_hotel_marker_gray_bkg
            in 1..49 -> R.drawable.hl_results_map_hotel_marker_red_bkg
            in 50..69 -> R.drawable.hl_results_map_hotel_marker_yellow_bkg
            in 70..100 -> R.drawable.hl_results_map_hotel_marker_green_bkg
            else -> throw IllegalArgumentException("invalid rating: $rating, should be in [0..100]")
        }
    }
}
