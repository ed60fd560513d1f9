/*
 * Draws a delay gauge: a thin ring with eight dashes every 45 degrees, a red arc from the top, and
 * a minutes label in the center, where 60 minutes fills the ring. Setting delayInMinutes fixes
 * finishAngle. TimeDelayViewAppearanceListener then moves currentAngle and displayedDelay toward
 * it and rebuilds the label. onLayout computes the ring, the dash geometry and the first label, so
 * it must run before drawing shows anything.
 */
package ru.cyvatix.ui.views.flightstatsnew

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.Typeface
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import ru.cyvatix.core.R

class TimeDelayView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /**
     * Also sets finishAngle, capped at one full turn: 45 minutes gives 270 degrees, and 90 minutes
     * gives 540, capped to 360.
     */
    var delayInMinutes = 0
        set(value) {
            field = value
            finishAngle = (360f * value / 60).coerceAtMost(360f)
        }

    /**
     * Sweep drawn right now, moving from 0 to finishAngle as the animation runs.
     */
    var currentAngle = 0f
    var finishAngle = 0f
    /**
     * Minutes shown in the label. Only updateTextLayout reads it, so a change appears only after
     * that call.
     */
    var displayedDelay = 0
    private val chartSize: Int
    private val dashLength: Float
    private val paint: Paint
    private val filledPaint: Paint
    private val textPaint: TextPaint
    /**
     * Endpoints of one dash at 12 o'clock, set in onLayout; onDraw rotates copies of it.
     */
    private val initialDashStart = PointF()
    private val initialDashEnd = PointF()
    private val circleRect: RectF
    private var textLayout: StaticLayout? = null

    init {
        chartSize = (80 * resources.displayMetrics.density).toInt()
        val textSize = 17 * resources.displayMetrics.density
        dashLength = 6 * resources.displayMetrics.density

        paint = Paint().apply {
            style = Paint.Style.STROKE
            color = ContextCompat.getColor(context, R.color.flight_info_chart_secondary)
            strokeWidth = 2 * resources.displayMetrics.density
            isAntiAlias = true
            strokeCap = Paint.Cap.ROUND
        }

        filledPaint = Paint().apply {
            style = Paint.Style.STROKE
            color = ContextCompat.getColor(context, R.color.red_500)
            strokeWidth = 2 * resources.displayMetrics.density
            strokeCap = Paint.Cap.ROUND
            isAntiAlias = true
        }

        textPaint = TextPaint().apply {
            isAntiAlias = true
            color = ContextCompat.getColor(context, R.color.red_500)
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
        canvas.drawArc(circleRect, -90f, 360f, false, paint)
        canvas.drawArc(circleRect, -90f, currentAngle, false, filledPaint)

        for (i in 0..7) {
            canvas.save()
            val angle = 45 * i.toFloat()
            // A dash turns red once the arc reaches its angle, so the 0 degree dash is red even at
            // currentAngle 0.
            val dashPaint = if (currentAngle >= angle) filledPaint else paint
            canvas.rotate(angle, 0f, 0f)
            canvas.drawLine(initialDashStart.x, initialDashStart.y, initialDashEnd.x, initialDashEnd.y, dashPaint)
            canvas.restore()
        }


        // Stays null until a layout pass with changed true. Shifting up by half the layout's
        // height centers the text block vertically.
        textLayout?.let { layout ->
            canvas.save()
            canvas.translate(0f, -layout.height / 2f)
            layout.draw(canvas)
            canvas.restore()
        }
        canvas.restore()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Geometry and label are rebuilt only when the size or position changed.
        if (changed) {
            // At density 1, chartSize is 80 and the dash is 6, so the radius is 40 − 3 = 37.
            val radius = (chartSize / 2) - (dashLength / 2f)
            circleRect.set(-radius, -radius, radius, radius)
            // Continuing with a 2 px stroke: the start y is −40 + 1 = −39 and the end y is 3 − 37
            // − 1 = −35. The dash crosses the ring at −37, and with its round caps it still fits
            // the 86 px box.
            val x = -radius - (dashLength / 2f)
            initialDashStart.set(0f, x + paint.strokeWidth / 2)
            initialDashEnd.set(0f, dashLength / 2f - radius - paint.strokeWidth / 2)
            updateTextLayout()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = if (View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.EXACTLY) {
            View.MeasureSpec.getSize(widthMeasureSpec).toFloat()
        } else {
            // Chart plus one dash length, so dashes reaching past the ring fit: 86 dp.
            chartSize + dashLength
        }

        val height = if (View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.EXACTLY) {
            View.MeasureSpec.getSize(heightMeasureSpec).toFloat()
        } else {
            chartSize + dashLength
        }
        setMeasuredDimension(width.toInt(), height.toInt())
    }

    /**
     * Rebuilds the label from displayedDelay, wrapped to the view's current width. Line spacing is
     * shrunk to 0.8, and there is no extra top or bottom padding.
     */
    fun updateTextLayout() {
        val text = resources.getString(R.string.delay_view_minutes, displayedDelay)
        textLayout = StaticLayout.Builder.obtain(text, 0, text.length, textPaint, width)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(0f, 0.8f)
                .setIncludePad(false)
                .build()
    }
}
