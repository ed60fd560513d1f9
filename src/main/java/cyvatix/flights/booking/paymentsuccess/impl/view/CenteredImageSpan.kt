/*
 * Draws an image span vertically centred in its line rather than resting on the baseline.
 */
package cyvatix.flights.booking.paymentsuccess.impl.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ImageSpan

internal class CenteredImageSpan(
    context: Context,
    bitmap: Bitmap
) : ImageSpan(context, bitmap) {

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        canvas.save()
        // Half the line height minus half the image height; e.g. top 0, bottom 40 and a 20-high
        // image give 10, and integer division drops odd halves.
        val transY = (bottom - top) / 2 - drawable.bounds.height() / 2
        canvas.translate(x, transY.toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }
}
