package cyvatix.common.ui.text.style

import android.graphics.Canvas
import android.graphics.Paint
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ReplacementSpan
import kotlin.math.ceil
import kotlin.math.max

/**
 * Draws each line of the spanned text on its own and ends a line that does not fit the view with
 * an ellipsis, where a text view would ellipsize only the last line. The first line keeps the
 * colours of [firstLineTextAppearanceSpan], which a replacement span would otherwise lose.
 */
class MultilineEllipsisSpan(
    private val firstLineTextAppearanceSpan: TextAppearanceSpan?
) : ReplacementSpan() {

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        if (fm != null) {
            paint.getFontMetricsInt(fm)
        }
        val line = lineText(text, start, end)
        return ceil(paint.measureText(line, 0, line.length)).toInt()
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val textPaint = TextPaint(paint)
        if (isFirstLine(text, start)) {
            firstLineTextAppearanceSpan?.updateDrawState(textPaint)
        }
        val clipBounds = canvas.clipBounds
        val left = max(x, clipBounds.left.toFloat())
        val availableWidth = clipBounds.right - left
        val line = TextUtils.ellipsize(lineText(text, start, end), textPaint, availableWidth, TextUtils.TruncateAt.END)
        canvas.drawText(line, 0, line.length, left, y.toFloat(), textPaint)
    }

    private fun lineText(text: CharSequence, start: Int, end: Int): CharSequence =
        text.subSequence(start, end).trimEnd('\n', '\r')

    private fun isFirstLine(text: CharSequence, start: Int): Boolean =
        text.subSequence(0, start).indexOf(System.lineSeparator()) == -1
}
