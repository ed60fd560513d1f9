/*
 * Draws a filled, rounded background behind each line of text and fills the seams between lines
 * with small shapes. Line widths are nudged so that neighbouring lines either share a right edge
 * or differ by at least twice the corner radius. drawBackground runs once per line and stores the
 * previous line's width and right edge in fields, so calls must come in line order. The first line
 * (lineNum 0) ignores the stored values.
 */
package cyvatix.common.ui.text.style

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.text.style.LineBackgroundSpan
import androidx.annotation.ColorInt
import kotlin.math.abs

class RoundedBackgroundSpan(
    @ColorInt color: Int,
    private val padding: Float,
    private val radius: Float,
) : LineBackgroundSpan {

    private val rect: RectF = RectF()
    /**
     * Fill paint in the span's colour; the text paint passed to drawBackground is only used for
     * measuring.
     */
    private val paint: Paint = Paint()
    private val path: Path = Path()
    /**
     * Width and right edge of the last line drawn; -1 until a line has been drawn.
     */
    private var prevWidth: Float = -1f
    private var prevRight: Float = -1f

    init {
        paint.color = color
        paint.isAntiAlias = true
    }

    override fun drawBackground(
        canvas: Canvas, paint: Paint,
        left: Int, right: Int, top: Int, baseLine: Int, bottom: Int,
        text: CharSequence, start: Int, end: Int, lineNum: Int
    ) {
        val width: Float = paint.measureText(text, start, end) + padding * 2
        val widthDiff: Float = abs(prevWidth - width)

        // A later line narrower than the previous by less than 2*radius is stretched to the
        // previous width: prev 100, width 90, radius 8 gives diff 10 < 16, so 100.
        val scopedWidth: Float = if (lineNum != 0 && width < prevWidth && widthDiff < radius * 2) {
            prevWidth
        } else if (lineNum != 0 && width > prevWidth && widthDiff < radius * 2) {
            // A slightly wider line is pushed to exactly 2*radius past the previous one: prev 100,
            // width 110, radius 8 gives 110 + 16 - 10 = 116.
            width + radius * 2 - widthDiff
        } else {
            width
        }
        // convenient offset position
        val xOffset: Float = 0f
        val padding: Float = padding

        // The box always starts at x = -padding, whatever the left argument, and covers the full
        // line height.
        rect.set(
            xOffset - padding,
            top.toFloat(),
            xOffset - padding + scopedWidth,
            bottom.toFloat()
        )
        // solid background
        canvas.drawRoundRect(
            rect,
            radius,
            radius,
            this.paint
        )
        // joint with the previous line at the left edge
        if (lineNum > 0) {
            // Triangle straddling the boundary from r above to r below this line's top, filling
            // the notch between the two rounded left corners.
            val lb = rect
            val r = radius
            path.reset()
            path.moveTo(lb.left, lb.top + r)
            path.lineTo(lb.left, lb.top - r)
            path.lineTo(lb.left + r, lb.top)
            path.lineTo(lb.left, lb.top + r)
            canvas.drawPath(path, this.paint)

            // After the width adjustment, scopedWidth either equals prevWidth or differs from it
            // by at least 2*radius, so each shape below has room.
            when {
                prevWidth < scopedWidth -> { // corner at the previous line's right edge
                    val lb = rect
                    val r = radius
                    path.reset()
                    // Spans prevRight - r to prevRight + r along this line's top and curves up to
                    // r above it, making a concave corner where this wider line meets the narrower
                    // one.
                    path.moveTo(prevRight + r, lb.top)
                    path.lineTo(prevRight - r, lb.top)
                    path.lineTo(prevRight, lb.top - r)
                    path.cubicTo(prevRight, lb.top - r, prevRight, lb.top, prevRight + r, lb.top)
                    canvas.drawPath(path, this.paint)
                }
                prevWidth > scopedWidth -> { // corner at this line's right edge
                    val lb = rect
                    val r = radius
                    path.reset()
                    // Same shape at this line's right edge, curving down to r below its top.
                    path.moveTo(lb.right + r, lb.top)
                    path.lineTo(lb.right - r, lb.top)
                    path.lineTo(lb.right, lb.top + r)
                    path.cubicTo(lb.right, lb.top + r, lb.right, lb.top, lb.right + r, lb.top)
                    canvas.drawPath(path, this.paint)
                }
                else -> {
                    val lb = rect
                    val r = radius
                    path.reset()
                    // Equal widths: a triangle at the shared right edge, mirroring the left-edge
                    // one.
                    path.moveTo(lb.right, lb.top - r)
                    path.lineTo(lb.right, lb.top + r)
                    path.lineTo(lb.right - r, lb.top)
                    path.lineTo(lb.right, lb.top - r)
                    canvas.drawPath(path, this.paint)
                }
            }
        }
        // The adjusted width is stored, not the measured one, so each line is compared with what
        // was actually drawn.
        prevWidth = scopedWidth
        prevRight = rect.right
    }
}
