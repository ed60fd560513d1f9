/*
 * Draws a fixed-size ring chart with a centered percentage: a background circle, a green arc
 * starting at the top, and bold text. The value shown is progress times currentFraction, so an
 * appearance animator can grow the arc and the number from zero while progress holds the target.
 * onLayout fills circleRect, so the arc has no geometry until a layout pass has run. onMeasure
 * uses the chart size unless a dimension is exact.
 */
package ru.cyvatix.ui.views.flightstatsnew

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import ru.cyvatix.core.R

class CircleProgressView(context: Context?, attrs: AttributeSet?) : View(context, attrs) {

    /**
     * Target share of the full circle, from 0 to 1; 0.75 fills three quarters when currentFraction
     * is 1.
     */
    var progress: Float = 0f
    private val chartSize: Int
    /**
     * Animation progress from 0 to 1, written each frame by CircleProgressViewAppearanceListener.
     */
    var currentFraction: Float = 0f
    private val bgCirclePaint: Paint
    private val fillCirclePaint: Paint
    private val textPaint: Paint
    private val textSizeRect = Rect()
    private val circleRect: RectF

    init {
        val textSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 17f, resources.displayMetrics)

        // Ring diameter of 80 dp in pixels. Drawing always uses this size around the view center,
        // whatever the measured size.
        chartSize = (80 * resources.displayMetrics.density).toInt()

        bgCirclePaint = Paint().apply {
            style = Paint.Style.STROKE
            // With a null context the paint keeps its default color.
            if (context != null) {
                color = ContextCompat.getColor(context, R.color.flight_info_chart_secondary)
            }
            strokeWidth = 8 * resources.displayMetrics.density
            isAntiAlias = true
        }

        fillCirclePaint = Paint().apply {
            style = Paint.Style.STROKE
            if (context != null) {
                color = ContextCompat.getColor(context, R.color.green_500)
            }
            strokeWidth = 8 * resources.displayMetrics.density
            strokeCap = Paint.Cap.ROUND
            isAntiAlias = true
        }

        textPaint = Paint().apply {
            isAntiAlias = true
            if (context != null) {
                color = ContextCompat.getColor(context, R.color.green_500)
            }
            this.textSize = textSize
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            textAlign = Paint.Align.CENTER
        }

        circleRect = RectF()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.save()
        canvas.translate(width / 2f, height / 2f)
        // Radius is half the chart minus half the stroke, so the 8 dp stroke stays inside the 80
        // dp square: 40 − 4 = 36 dp.
        canvas.drawCircle(0f, 0f, (chartSize / 2) - (bgCirclePaint.strokeWidth / 2), bgCirclePaint)
        // Sweeps clockwise from 12 o'clock; progress 0.75 and fraction 0.5 give 135 degrees.
        canvas.drawArc(circleRect, -90f, 360 * progress * currentFraction, false, fillCirclePaint)

        // Same product as the arc, truncated: 0.75 × 100 × 0.5 = 37.5 shows "37%".
        val text = (progress * 100 * currentFraction).toInt().toString() + "%"
        textPaint.getTextBounds(text, 0, text.length, textSizeRect)
        // A baseline at half the text height roughly centers the glyphs vertically on the origin;
        // Paint.Align.CENTER centers them horizontally.
        canvas.drawText(text, 0f, textSizeRect.height() / 2f, textPaint)
        canvas.restore()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Same radius as the background circle, around the origin that onDraw moves to the view
        // center.
        val radius = (chartSize / 2f) - (bgCirclePaint.strokeWidth / 2f)
        circleRect.set(-radius, -radius, radius, radius)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = if (View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.EXACTLY) {
            View.MeasureSpec.getSize(widthMeasureSpec)
        } else {
            chartSize
        }
        val height = if (View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.EXACTLY) {
            View.MeasureSpec.getSize(heightMeasureSpec)
        } else {
            chartSize
        }
        setMeasuredDimension(width, height)
    }

}
