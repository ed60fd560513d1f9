/*
 * Draws a loading indicator as a translucent filled circle with a progress arc on top, centered in
 * the drawable's bounds at a fixed size. The drawable level sets how far the arc sweeps. setAlpha
 * stores an alpha that draw applies to both paints, and setColorFilter passes the filter to both
 * paints.
 */
package com.calbelor.ui.view.image

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

class LoadingDrawable : Drawable() {

    /**
     * This is the side length in pixels of the circle, independent of the bounds' size.
     */
    var size = 64f
    var arcWidth = 20f

    private val backPaint: Paint
    private val arcPaint: Paint

    var backColor = Color.BLACK
    private var backBounds = RectF()

    private var arcColor = Color.WHITE
    private var arcBounds = RectF()

    private var currentLevel = 1000f
    private var currentAlpha = -1

    init {
        backPaint = Paint().apply {
            style = Paint.Style.FILL
            isAntiAlias = true
        }

        arcPaint = Paint().apply {
            style = Paint.Style.STROKE
            isAntiAlias = true
        }
    }

    override fun draw(canvas: Canvas) {
        val backHalfWidth = size / 2
        val backHalfHeight = size / 2
        val backLeft = bounds.centerX() - backHalfWidth
        val backTop = bounds.centerY() - backHalfHeight
        val backBottom = bounds.centerY() + backHalfHeight
        val backRight = bounds.centerX() + backHalfWidth
        backBounds.set(
            backLeft,
            backTop,
            backRight,
            backBottom
        )
        // The arc is inset by half the stroke width so its stroke stays inside the circle. For
        // example, a size of 64 with an arcWidth of 20 gives a 44-pixel-wide arc rectangle.
        arcBounds.set(
            backLeft + arcWidth / 2,
            backTop + arcWidth / 2,
            backRight - arcWidth / 2,
            backBottom - arcWidth / 2
        )

        backPaint.apply {
            color = backColor
            // Background circle uses 30% of the current alpha
            alpha = (currentAlpha / 255f * 76.5f).toInt()
        }

        arcPaint.apply {
            strokeWidth = arcWidth
            color = arcColor
            alpha = currentAlpha
        }

        canvas.drawOval(backBounds, backPaint)
        // The arc starts at twelve o'clock, and its sweep is proportional to the 0 to 10000
        // drawable level scale, so a level of 5000 sweeps 180 degrees.
        canvas.drawArc(arcBounds, -90f, currentLevel * 360f / 10_000f, false, arcPaint)
    }

    override fun setAlpha(alpha: Int) {
        currentAlpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        backPaint.colorFilter = colorFilter
        arcPaint.colorFilter = colorFilter
    }

    override fun getOpacity(): Int {
        return PixelFormat.UNKNOWN
    }

    override fun onLevelChange(level: Int): Boolean {
        // Levels below 1000 are raised to 1000, so at least a 36-degree arc always shows.
        // Returning true reports that the appearance changed.
        currentLevel = level.toFloat().coerceAtLeast(1000f)
        invalidateSelf()
        return true
    }
}
