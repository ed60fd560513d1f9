/*
 * A text view that renders one badge. create inflates it from a layout, and one of the bind
 * methods then sets its text and look for a given kind of badge: discount, property type, coloured
 * hotel badge or distance with an icon. Most binds keep the layout's background shape and recolour
 * it through a tint in SRC_IN mode. The property-type bind swaps the background drawable instead.
 * Each bind sets only its own properties.
 */
package com.calbelor.ui.view.badge

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat
import cyvatix.common.ui.util.getColor
import cyvatix.common.ui.util.getDrawable
import com.calbelor.core.filters.DistanceTarget
import com.calbelor.ui.view.badge.BadgeLayoutViewModel.DistanceBadge
import com.calbelor.ui.view.badge.BadgeLayoutViewModel.HotelBadge
import com.calbelor.utils.DistanceFormatter
import kotlin.math.abs
import ru.cyvatix.core.R

class BadgeView(context: Context, attributeSet: AttributeSet) : AppCompatTextView(context, attributeSet) {

    companion object {
        /**
         * Inflates with attachToRoot false, so the parent's layout params apply but the caller
         * must add the view itself.
         */
        @JvmStatic
        fun create(parent: ViewGroup): BadgeView =
            (parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.hl_view_badge, parent, false) as BadgeView
    }

    fun bindDiscount(discount: Int) {
        // abs makes discounts of -15 and 15 show the same number in the formatted string.
        text = resources.getString(R.string.hl_discount_badge, abs(discount))

        ViewCompat.setBackgroundTintList(this, ColorStateList.valueOf(getColor(R.color.blue_00A6F4)))
        // SRC_IN keeps the background's alpha shape and fills it with the single tint colour.
        ViewCompat.setBackgroundTintMode(this, PorterDuff.Mode.SRC_IN)
    }

    fun bindPropertyType(propertyType: String) {
        text = propertyType

        setTextColor(getColor(R.color.gray_797A7C))
        // Replaces the background drawable outright rather than tinting the inflated one.
        ViewCompat.setBackground(this, getDrawable(R.drawable.hl_bkg_property_type_badge))
    }

    fun bindTo(data: HotelBadge) {
        text = data.text

        ViewCompat.setBackgroundTintList(this, ColorStateList.valueOf(data.color))
        ViewCompat.setBackgroundTintMode(this, PorterDuff.Mode.SRC_IN)
    }

    fun bindTo(distanceBadge: DistanceBadge) {
        // Precondition: the badge must carry a non-null target, or this throws a
        // NullPointerException.
        val distanceTarget = distanceBadge.distanceTarget!!
        val locationId = distanceBadge.locationId
        // Fixed target kinds map to fixed category strings, while Poi and MultipleLocations pass
        // on their own category, which is how metro, train, beach and ski categories reach the
        // next step.
        val category = when (distanceTarget) {
            is DistanceTarget.SingleLocation.Airport -> "airport"
            is DistanceTarget.SingleLocation.UserLocation -> "my_location"
            is DistanceTarget.SingleLocation.CityCenter -> "city_center"
            is DistanceTarget.SingleLocation.Hotel -> "hotel"
            is DistanceTarget.SingleLocation.Poi -> distanceTarget.poi.category
            is DistanceTarget.MultipleLocations -> distanceTarget.category
            is DistanceTarget.SingleLocation.MapPoint,
            is DistanceTarget.SingleLocation.SearchPoint -> "search_location"
        }
        // Any category not listed here, including "hotel" and "search_location", falls back to the
        // pin icon.
        val drawableRes = when (category) {
            "city_center" -> {
                R.drawable.hl_ic_badges_city_center
            }
            "my_location" -> {
                R.drawable.hl_ic_badges_location
            }
            "airport" -> {
                R.drawable.hl_ic_badges_airport
            }
            "metro_station" -> when (locationId) {
                12196 -> R.drawable.hl_ic_badges_metro_station_spb
                12153 -> R.drawable.hl_ic_badges_metro_station_msk
                else -> R.drawable.hl_ic_badges_metro_station
            }
            "train_station" -> R.drawable.hl_ic_badges_train_station
            "beach" -> R.drawable.hl_ic_badges_beach
            "ski_lift" -> R.drawable.hl_ic_badges_ski_lift
            else -> R.drawable.hl_ic_badges_pin
        }
        // The icon goes on the start side, so it moves to the right in right-to-left layouts.
        setCompoundDrawablesRelativeWithIntrinsicBounds(getDrawable(drawableRes), null, null, null)

        ViewCompat.setBackgroundTintList(this, ColorStateList.valueOf(getColor(R.color.gray_464748_pct_80)))
        ViewCompat.setBackgroundTintMode(this, PorterDuff.Mode.SRC_IN)

        // The distance is formatted for the badge's unit system.
        text = DistanceFormatter(resources).formatShortWithFirstKmScaledToMeters(
            distanceBadge.distance,
            distanceBadge.unitSystem
        )
    }
}
