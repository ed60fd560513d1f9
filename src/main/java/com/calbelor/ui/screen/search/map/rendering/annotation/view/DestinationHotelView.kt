/*
 * A map marker icon that redraws its drawable as a bitmap at its width and height times the
 * current scale. For example, 40 px at scale 1.25 becomes 50 px.
 */
package com.calbelor.ui.screen.search.map.rendering.annotation.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.core.graphics.drawable.toBitmap
import com.calbelor.ui.screen.search.map.rendering.annotation.base.ScalableView
import kotlin.math.roundToInt

class DestinationHotelView(context: Context, attrs: AttributeSet) : ImageView(context, attrs), ScalableView {

    override fun updateIconWithCurrentScale() {
        // After the first call, the drawable is the bitmap set here. Later calls therefore
        // resample that bitmap, not the original resource.
        val drawable = drawable
        setImageBitmap(drawable.toBitmap((width * scaleX).roundToInt(), (height * scaleY).roundToInt()))
    }
}
