/*
 * Lays out and draws text labels as slider scale items, sizing each box from the measured text
 * plus padding. onLayoutItem fills the shared textBounds, and onDrawItem reuses it for centering,
 * so each item must be laid out right before it is drawn.
 */
package cyvatix.library.view.slider.adapter

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextPaint

import ru.cyvatix.core.R

open class TextScaleAdapter(resources: Resources) : ScaleAdapter<TextScaleAdapter.TextDot>() {

    private val textPaint: TextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = resources.getDimension(R.dimen.slider_text_size)
    }
    private val textBounds: Rect = Rect()

    var textPadding: Float = resources.getDimension(R.dimen.slider_text_padding)

    open class TextDot(override val value: Float, val text: String) : ScaleAdapter.RangeValue {
        override fun compareTo(other: ScaleAdapter.RangeValue): Int = value.compareTo(other.value)
    }

    override fun onLayoutItem(position: Int, x: Int, y: Int, rect: RectF) {
        val text = getItem(position).text
        if (text.isBlank()) return

        textPaint.getTextBounds(text, 0, text.length, textBounds)

        // Half sizes use integer division. With x 100, y 50, bounds 40 by 12 and padding 4, the
        // box is 76, 40, 124, 60.
        rect.set(
            x - textBounds.width() / 2 - textPadding,
            y - textBounds.height() / 2 - textPadding,
            x + textBounds.width() / 2 + textPadding,
            y + textBounds.height() / 2 + textPadding
        )
    }

    override fun onDrawItem(position: Int, canvas: Canvas, rect: RectF, paint: Paint) {
        val text = getItem(position).text
        if (text.isBlank()) return

        // textBounds is measured relative to the baseline origin, so subtracting its exact center
        // puts the text's center on the box center.
        val x = rect.centerX() - textBounds.exactCenterX()
        val y = rect.centerY() - textBounds.exactCenterY()

        // Only the color comes from the given paint; size and antialiasing come from textPaint.
        textPaint.color = paint.color

        canvas.drawText(text, x, y, textPaint)
    }
}
