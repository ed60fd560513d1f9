/*
 * A marker for a group of hotels. The sizeView text shows the raw number of grouped items, and the
 * groupIcon image is redrawn as a bitmap for the current scale.
 */
package com.calbelor.ui.screen.search.map.rendering.annotation.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.graphics.drawable.toBitmap
import com.calbelor.ui.screen.search.map.ResultsMapModel.ViewModel.MapItem
import com.calbelor.ui.screen.search.map.rendering.annotation.base.ScalableView
import kotlin.math.roundToInt
import ru.cyvatix.core.R

class HotelWithPriceGroupView(
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs), ScalableView {

    fun bindTo(items: List<MapItem>) {
        findViewById<TextView>(R.id.sizeView)
            .text = items.size.toString()
    }

    override fun updateIconWithCurrentScale() {
        // Icon size comes from the icon view, scale from this container
        val groupIcon = findViewById<ImageView>(R.id.groupIcon)
        // The bitmap side is the icon's own size times this container's scale. For example, a 24
        // px icon in a container with scaleX 2 becomes 48 px.
        groupIcon
            .setImageBitmap(groupIcon.drawable.toBitmap((groupIcon.width * scaleX).roundToInt(), (groupIcon.height * scaleY).roundToInt()))
    }
}
