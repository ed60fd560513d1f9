/*
 * Row view for a point-of-interest target in the picker list. Binding sets the title and a
 * category icon. The icon comes from mapping the DistanceTarget to a category string and passing
 * that string with the model's locationId to PoiUtils. Taps emit OnPoiClick into a relay that the
 * owner must assign before any click.
 */
package com.calbelor.ui.screen.filters.distance.targetpicker.item

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import com.calbelor.core.filters.DistanceTarget
import com.calbelor.ui.screen.filters.distance.targetpicker.DistanceTargetPickerItemModel
import com.calbelor.ui.screen.filters.distance.targetpicker.DistanceTargetPickerView
import com.calbelor.ui.utils.PoiUtils
import com.calbelor.ui.utils.kotlin.title
import com.calbelor.ui.view.recycler.ItemView
import com.jakewharton.rxrelay2.PublishRelay
import com.ixdelia.utils.resources.ResourcesStringProvider
import ru.cyvatix.core.R

class PoiView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs),
    ItemView<DistanceTargetPickerItemModel.Poi> {

    /**
     * Assigned by the owner before clicks can happen; the listener reads it only when a tap
     * occurs.
     */
    lateinit var viewActions: PublishRelay<DistanceTargetPickerView.ViewAction>

    override fun bindTo(model: DistanceTargetPickerItemModel.Poi) {
        findViewById<TextView>(R.id.name).text = model.target.title(ResourcesStringProvider(resources))
        // Icon lookup runs in two steps: the target is reduced to a category string, and that
        // string is resolved to a drawable together with the model's locationId.
        findViewById<AppCompatImageView>(R.id.categoryIcon).setImageResource(
            categoryIcon(categoryName(model.target), model.locationId)
        )
        // Rebinding overwrites the listener, so a reused row reports only its current model.
        setOnClickListener {
            viewActions.accept(DistanceTargetPickerView.ViewAction.OnPoiClick(model))
        }
    }

    override fun bindTo(model: DistanceTargetPickerItemModel.Poi, payloads: List<Any>) {
        super.bindTo(model, payloads)
    }

    @DrawableRes
    private fun categoryIcon(category: String, locationId: Int): Int =
        PoiUtils.badgePoiInfoDrawableId(category, locationId)

    /**
     * Fixed single-location kinds map to constant names, and a Poi supplies its own category
     * string. For example, a Hotel target yields "hotel", and a Poi whose category is "museum"
     * yields "museum".
     */
    private fun categoryName(target: DistanceTarget): String = when (target) {
        is DistanceTarget.SingleLocation.Airport -> CATEGORY_AIRPORT
        is DistanceTarget.SingleLocation.UserLocation -> CATEGORY_LOCATION

        is DistanceTarget.SingleLocation.CityCenter -> CATEGORY_CITY_CENTER
        is DistanceTarget.SingleLocation.Hotel -> CATEGORY_HOTEL
        is DistanceTarget.SingleLocation.Poi -> target.poi.category
        is DistanceTarget.SingleLocation.SearchPoint -> CATEGORY_SEARCH_POINT
        is DistanceTarget.MultipleLocations -> when (target.category) {
            CATEGORY_SKI_LIFT -> CATEGORY_SKI_LIFT
            CATEGORY_METRO_STATION -> CATEGORY_METRO_STATION
            CATEGORY_BEACH -> CATEGORY_BEACH
            else -> ""
        }
        else -> ""
    }

    /**
     * Category keys handed to PoiUtils, so each value must match the strings its drawable lookup
     * recognises.
     */
    companion object {
        private const val CATEGORY_AIRPORT = "airport"
        private const val CATEGORY_HOTEL = "hotel"
        private const val CATEGORY_CITY_CENTER = "city_center"
        private const val CATEGORY_SKI_LIFT = "ski_lift"
        private const val CATEGORY_METRO_STATION = "metro_station"
        private const val CATEGORY_BEACH = "beach"
        private const val CATEGORY_SEARCH_POINT = "search_location"
        private const val CATEGORY_LOCATION = "my_location"
    }
}
