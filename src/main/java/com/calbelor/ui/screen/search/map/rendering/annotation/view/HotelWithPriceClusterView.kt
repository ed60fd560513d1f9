/*
 * A text marker that shows how many map items a cluster holds and is drawn off-screen into a
 * bitmap for use as a map icon. bindTo picks a square side in dp from the item count, converts it
 * to pixels and sets the count as locale-formatted text. createBitmap must then be called: it
 * measures and lays out the view at that side and draws it onto a new ARGB bitmap.
 */
package com.calbelor.ui.screen.search.map.rendering.annotation.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.calbelor.ui.screen.search.map.ResultsMapModel.ViewModel.MapItem
import com.calbelor.utils.AndroidUtils
import java.text.NumberFormat
import kotlin.properties.Delegates

class HotelWithPriceClusterView(
    context: Context,
    attrs: AttributeSet
) : AppCompatTextView(context, attrs) {

    private var size: Int by Delegates.observable(0) { _, _, _ -> }

    fun bindTo(items: List<MapItem>) {
        // The side grows with the number of digits. For example, 250 items give 36 dp and 12000
        // items give 48 dp.
        val containerSize = when (items.size) {
            0 -> 30
            in 1..99 -> 32
            in 100..999 -> 36
            in 1000..9999 -> 44
            else -> 48
        }
        size = AndroidUtils.dpToPx(context, containerSize)
        text = NumberFormat.getIntegerInstance().format(items.size)
    }

    fun createBitmap(): Bitmap {
        // Exact measure and layout give the view its final bounds before draw. Without a prior
        // bindTo, size stays 0 and the bitmap cannot be created.
        measure(
            MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)
        )

        val icon = Bitmap.createBitmap(
            size,
            size,
            Bitmap.Config.ARGB_8888
        )

        val canvas = Canvas(icon)
        layout(0, 0, size, size)
        draw(canvas)
        return icon
    }

    companion object
}
