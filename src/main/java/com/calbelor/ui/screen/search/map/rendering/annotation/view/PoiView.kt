/*
 * A point-of-interest marker that picks a selected-state icon from the POI key and, for metro
 * stations, from the city id. It can then redraw that icon as a bitmap for the view's current
 * scale.
 */
package com.calbelor.ui.screen.search.map.rendering.annotation.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.graphics.drawable.toBitmap
import com.calbelor.ui.screen.hotel.map.HotelMapView
import com.calbelor.ui.screen.search.map.rendering.annotation.base.ScalableView
import kotlin.math.roundToInt
import ru.cyvatix.core.R

class PoiView(context: Context, attrs: AttributeSet) : ImageView(context, attrs), ScalableView {

    fun bindTo(poi: HotelMapView.MapItem.Poi) {
        // Unknown keys get the default icon, and metro stations in other cities get the generic
        // metro icon. The keys "hotel" and "sight" share the pin icon.
        @DrawableRes val resId = when (poi.key) {
            "metro_station" -> when (poi.cityId) {
                // Moscow
                12153 -> R.drawable.hl_ic_map_poi_metro_station_msc_selected
                // Saint Petersburg
                12196 -> R.drawable.hl_ic_map_poi_metro_station_spb_selected
                else -> R.drawable.hl_ic_map_poi_metro_station_selected
            }
            "sightseeing" -> R.drawable.hl_ic_map_poi_sightseeing_selected
            "beach" -> R.drawable.hl_ic_map_poi_beach_selected
            "train_station" -> R.drawable.hl_ic_map_poi_train_station_selected
            "airport" -> R.drawable.hl_ic_map_poi_airport_selected
            "nightlife" -> R.drawable.hl_ic_map_poi_nightlife_selected
            "eating" -> R.drawable.hl_ic_map_poi_eating_selected
            "my_location" -> R.drawable.hl_ic_map_poi_my_location_selected
            "shopping" -> R.drawable.hl_ic_map_poi_shopping_selected
            "search_location" -> R.drawable.hl_ic_map_poi_search_point_selected
            "hotel", "sight" -> R.drawable.hl_ic_map_poi_pin_selected
            "city_center" -> R.drawable.hl_ic_map_poi_city_center_selected
            "ski_lift" -> R.drawable.hl_ic_map_poi_ski_lift_selected
            else -> R.drawable.hl_ic_map_poi_default_selected
        }
        // This replaces any bitmap that an earlier scale update installed, so the next update
        // starts from the fresh resource drawable.
        setImageResource(resId)
    }

    override fun updateIconWithCurrentScale() {
        // Skipped before layout, because a zero width or height gives no bitmap size. For example,
        // a 30×30 view at scale 0.5 yields a 15×15 bitmap.
        if (width != 0 && height != 0) {
            val drawable = drawable
            // Repeated calls without a new bindTo resample the bitmap set by the previous call.
            setImageBitmap(drawable.toBitmap((width * scaleX).roundToInt(), (height * scaleY).roundToInt()))
        }
    }
}
