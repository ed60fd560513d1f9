/*
 * Row view that fills its icon, title and distance children from a DistancePoiItemViewModel. It
 * looks each child up by id again on every bindTo call.
 */
package com.calbelor.ui.screen.hotel.main.segment.location.poi

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.work.R
import com.calbelor.ui.view.recycler.ItemView

class HotelPoiItemView(context: Context, attributeSet: AttributeSet) : LinearLayout(context, attributeSet), ItemView<DistancePoiItemViewModel> {

    override fun bindTo(model: DistancePoiItemViewModel) {
        findViewById<ImageView>(R.id.icon).setImageResource(model.iconRes)
        // capitalize upper-cases only the first character, so "city centre" becomes "City centre".
        findViewById<TextView>(R.id.title).text = model.title.capitalize()
        // A null distance is handed straight to the TextView, which then shows no text.
        findViewById<TextView>(ru.cyvatix.core.R.id.distanceTextView).text = model.distance
    }
}
