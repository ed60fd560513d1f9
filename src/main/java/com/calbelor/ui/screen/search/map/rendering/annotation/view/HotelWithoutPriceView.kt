/*
 * Marker image for a hotel without a price; it can redraw its drawable as a bitmap at its scaled
 * size.
 */
package com.calbelor.ui.screen.search.map.rendering.annotation.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.core.graphics.drawable.toBitmap
import com.calbelor.ui.screen.search.map.rendering.annotation.base.ScalableView
import kotlin.math.roundToInt

class HotelWithoutPriceView(context: Context, attrs: AttributeSet) : ImageView(context, attrs), ScalableView {

    override fun updateIconWithCurrentScale() {
        // Before layout the size is 0 and nothing is redrawn. Example: a 40×40 view at scale 1.5
        // is redrawn as a 60×60 bitmap.
        if (width != 0 && height != 0) {
            val drawable = drawable
            setImageBitmap(drawable.toBitmap((width * scaleX).roundToInt(), (height * scaleY).roundToInt()))
        }
    }
}
