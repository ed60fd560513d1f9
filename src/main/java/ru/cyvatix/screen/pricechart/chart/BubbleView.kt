/*
 * Draws a price bubble: a rounded bar as wide as the view, with a small downward-pointing triangle
 * centred under it. Both sit behind an inflated layout that holds a progress bar and a price text.
 * The bar and triangle share one paint, so setBubbleColor recolours both at once. setText updates
 * the text through post.
 */
package ru.cyvatix.screen.pricechart.chart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.RectF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import cyvatix.common.ui.util.dpToPx
import cyvatix.common.ui.util.getColor
import ru.cyvatix.core.R

class BubbleView @JvmOverloads constructor(
    context: Context,
    attrSet: AttributeSet?
) : FrameLayout(context, attrSet) {

    /**
     * Height is fixed at 34dp, and the right edge is set to the view's width on each draw.
     */
    private val backroundRect = RectF(0F, 0F, 0F, dpToPx(34F))
    private val trianglePath = Path()
    private val backgroundPaint = Paint().apply {
        color = this@BubbleView.getColor(R.color.price_chart_column_unknown)
        isAntiAlias = true
        style = Paint.Style.FILL
    }

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(ru.bruimafia.officialtickets.R.layout.price_chart_bubble_price, this, true) as BubbleView
        // FrameLayout skips onDraw by default, so without this the bar and triangle would not be
        // drawn.
        setWillNotDraw(false)

        with((findViewById<View>(R.id.progressBar) as ProgressBar).indeterminateDrawable) {
            setColorFilter(this@BubbleView.getColor(R.color.price_chart_bubble_progress), PorterDuff.Mode.SRC_IN)
        }
    }

    /**
     * The 17dp corner radius is half the 34dp height, so the bar's ends are semicircles.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        backroundRect.right = width.toFloat()
        canvas.drawRoundRect(
            backroundRect,
            dpToPx(17F),
            dpToPx(17F),
            backgroundPaint
        )
        // draw bubble
        val startX = width / 2.0f
        // The triangle's base at 33dp sits 1dp inside the bar, so no gap shows between them. Its
        // tip lands at 43dp and its base is 20dp wide.
        val startY = dpToPx(33F)
        val trianglePointRadius = dpToPx(10F)

        with(backgroundPaint) {
            trianglePath.reset()
            trianglePath.moveTo(startX, startY)
            trianglePath.lineTo(startX - trianglePointRadius, startY)
            trianglePath.lineTo(startX, startY + trianglePointRadius)
            trianglePath.lineTo(startX + trianglePointRadius, startY)
            trianglePath.lineTo(startX, startY)
            trianglePath.close()
            canvas.drawPath(trianglePath, this)
        }
    }

    /**
     * invalidate triggers a redraw, so the new colour shows on both the bar and the triangle.
     */
    fun setBubbleColor(color: Int) {
        backgroundPaint.color = color
        invalidate()
    }

    /**
     * post runs the text update on the UI thread, through the view's message queue.
     */
    fun setText(text: String) {
        post {
            findViewById<View>(R.id.priceTextView).let { textView -> (textView as TextView).text = text }
        }
    }
}
