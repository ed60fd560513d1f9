/*
 * Inflates the hl_poi_info_badge_view layout and fills it from a PoiInfoBadgeViewModel. A category
 * badge shows the POI's icon and title in white text, while a distance badge shows the distance
 * text with a fixed icon. The view is inflated with attachToRoot false, so the caller adds the
 * returned badge to a parent itself.
 */
package com.calbelor.ui.screen.hotel.map

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import cyvatix.common.ui.util.getColor
import com.calbelor.ui.utils.PoiUtils
import ru.cyvatix.core.R

class PoiInfoBadgeView(
    context: Context,
    attrs: AttributeSet?,
) : LinearLayout(context, attrs) {

    companion object {
        @JvmStatic
        fun create(
            parent: ViewGroup,
            model: PoiInfoBadgeViewModel,
        ) = ((parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.hl_poi_info_badge_view, parent, false) as PoiInfoBadgeView).apply {
            // The when covers every case of the sealed model, so a new subtype needs its own
            // branch here. Each branch sets background, text color, icon and label, because each
            // call starts from a freshly inflated layout.
            when (model) {
                is PoiInfoBadgeViewModel.Category -> {
                    // Only the search_location key gets the search-point background; every other
                    // key uses the generic POI background.
                    if (model.poi.key == "search_location") {
                        setBackgroundResource(R.drawable.hl_bkg_poi_info_badge_search_point)
                    } else {
                        setBackgroundResource(R.drawable.hl_bkg_poi_info_badge_poi)
                    }
                    findViewById<TextView>(R.id.labelTextView).setTextColor(getColor(R.color.white))
                    // The icon comes from the POI key together with its cityId, which is 0 unless
                    // the Poi was given one.
                    findViewById<ImageView>(R.id.iconImageView).setImageResource(
                        PoiUtils.badgePoiInfoDrawableId(model.poi.key, model.poi.cityId)
                    )
                    findViewById<TextView>(R.id.labelTextView).text = model.poi.title
                }
                is PoiInfoBadgeViewModel.Distance -> {
                    setBackgroundResource(R.drawable.hl_bkg_poi_info_badge_distance)
                    findViewById<TextView>(R.id.labelTextView).setTextColor(
                        getColor(R.color.hl_poi_badge_distance_text)
                    )
                    findViewById<ImageView>(R.id.iconImageView).setImageResource(R.drawable.hl_ic_poi_badge_distance)
                    // The label shows the distance string exactly as passed in; no formatting
                    // happens here.
                    findViewById<TextView>(R.id.labelTextView).text = model.distance
                }
            }
        }
    }
}
