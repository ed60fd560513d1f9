/*
 * Draws a run of text as a badge. As a ReplacementSpan, draw paints a rounded rectangle sized from
 * the text's ink bounds plus padding, then draws the text over it in its own colour. getSize tells
 * the layout how wide the run is.
 */
package cyvatix.flights.booking.assisted.util

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.text.style.LineHeightSpan
import android.text.style.ReplacementSpan

import androidx.annotation.ColorInt
import androidx.annotation.Px

internal class RoundedBackgroundSpan(
    @ColorInt
    private val backgroundColor: Int,
    @ColorInt
    private val textColor: Int,
    @Px
    private val radius: Float,
    @Px
    private val paddingVertical: Int,
    @Px
    private val paddingHorizontal: Int,
) : ReplacementSpan(), LineHeightSpan {
    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint,
    ) {
        // The shared paint is recoloured first for the background and then for the text, and keeps
        // textColor after this call.
        paint.color = backgroundColor
        val bounds = Rect()
        paint.getTextBounds(text.toString(), start, end, bounds)
        // The rectangle runs from padding above the ink top to padding below the baseline. Ink
        // bounds of 50×20, paddingVertical 4, paddingHorizontal 6 and baseline y = 100 give top
        // 76, bottom 104 and right x + 62.
        RectF(
            x,
            y - bounds.height() - paddingVertical.toFloat(),
            x + bounds.width() + paddingHorizontal * 2f,
            y + paddingVertical.toFloat()
        ).let { canvas.drawRoundRect(it, radius, radius, paint) }

        paint.color = textColor
        canvas.drawText(text, start, end, x + paddingHorizontal, y.toFloat(), paint)
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
        paint.measureText(text, start, end).toInt() + paddingVertical * 2

    override fun chooseHeight(
        text: CharSequence?,
        start: Int,
        end: Int,
        spacingAltered: Int,
        v: Int,
        fm: Paint.FontMetricsInt?,
    ) {
        // Высота строки не меняется.
    }
}
