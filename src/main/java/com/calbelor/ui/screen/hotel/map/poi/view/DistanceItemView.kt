package com.calbelor.ui.screen.hotel.map.poi.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import cyvatix.common.ui.util.onSafeClick
import com.calbelor.ui.screen.hotel.map.poi.DistanceMapPoiItemViewModel
import com.calbelor.ui.view.recycler.ItemView
import com.jakewharton.rxrelay2.PublishRelay
import ru.cyvatix.core.R

/**
 * A place near the hotel with its distance; a tap sends the place to viewActions.
 */
class DistanceItemView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs), ItemView<DistanceMapPoiItemViewModel> {

    /** Set when the view is created. */
    lateinit var viewActions: PublishRelay<Any>

    override fun bindTo(model: DistanceMapPoiItemViewModel) {
        findViewById<ImageView>(R.id.icon).setImageResource(model.iconRes)
        findViewById<TextView>(R.id.title).text = model.title
        findViewById<TextView>(R.id.distanceTextView).text = model.distance
        onSafeClick { viewActions.accept(model) }
    }
}
