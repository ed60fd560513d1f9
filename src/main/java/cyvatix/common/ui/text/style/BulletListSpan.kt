package cyvatix.common.ui.text.style

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import androidx.annotation.Px

/**
 * Indents the spanned paragraph by [indentSize] and draws [bullet] in the indent of its first
 * line; the following lines stay aligned with the text, not with the bullet.
 */
class BulletListSpan(
    private val bullet: String,
    @Px private val indentSize: Int,
) : LeadingMarginSpan {

    override fun getLeadingMargin(first: Boolean): Int = indentSize

    override fun drawLeadingMargin(
        canvas: Canvas,
        paint: Paint,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?
    ) {
        // Only the line the span starts on gets the bullet.
        if (!first || (text as? Spanned)?.getSpanStart(this) != start) return
        val bulletX = if (dir >= 0) x.toFloat() else x - paint.measureText(bullet)
        canvas.drawText(bullet, bulletX, baseline.toFloat(), paint)
    }
}
