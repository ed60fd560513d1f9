/*
 * Draws numStars copies of a single star bitmap in a horizontal row, with starIconOffset pixels
 * between stars, centred within the padded area. The constructor reads the icon and offset from
 * styled attributes and fails if no icon is given. onMeasure works out the natural size from the
 * star count, icon size, offset and padding. Changing numStars triggers both a remeasure and a
 * redraw.
 */
package com.calbelor.ui.view.badge

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.graphics.drawable.toBitmap
import cyvatix.common.ui.util.getDrawable
import com.calbelor.ui.view.R
import kotlin.math.min
import kotlin.properties.Delegates

open class HotelStarRatingView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    /**
     * Defaults to 5, and both width and drawing depend on it, so any assignment, even of the same
     * value, triggers a redraw and a new layout pass.
     */
    var numStars: Int by Delegates.observable(5) { _, _, _ ->
        invalidate()
        requestLayout()
    }

    private val paint = Paint()

    private val starIcon: Bitmap
    private val starIconOffset: Int

    init {
        // All values are read before recycle below, because the typed array cannot be used after
        // it is recycled.
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.HotelStarRatingView)
        starIcon = if (attributes.hasValue(R.styleable.HotelStarRatingView_starIcon)) {
            attributes.getResourceId(R.styleable.HotelStarRatingView_starIcon, 0).let { resId ->
                getDrawable(resId).toBitmap()
            }
        } else {
            // Construction fails at inflation time if the layout omits starIcon.
            throw RuntimeException("starIcon attribute should be defined")
        }
        starIconOffset = attributes.getDimensionPixelSize(R.styleable.HotelStarRatingView_starIconOffset, 0)
        attributes.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Example: 3 stars, a 20px icon and a 4px offset give 3*20 + 2*4 = 68px of content.
        val desiredWidth = numStars * starIcon.width + (numStars - 1) * starIconOffset
        // With a width of 100 and no padding, the row starts at (100 - 68) / 2 = 16.
        val startPosX = paddingLeft + (width - paddingLeft - paddingRight - desiredWidth) / 2
        val startPosY = paddingTop + (height - paddingTop - paddingBottom - starIcon.height) / 2
        repeat(numStars) { i ->
            val x = startPosX + i * (starIcon.width + starIconOffset)
            canvas.drawBitmap(starIcon, x.toFloat(), startPosY.toFloat(), paint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The size from super is only provisional; setMeasuredDimension below overwrites it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthSize = View.MeasureSpec.getSize(widthMeasureSpec)
        var desiredWidth = numStars * starIcon.width +
                (numStars - 1) * starIconOffset +
                paddingLeft +
                paddingRight

        val widthMode = View.MeasureSpec.getMode(widthMeasureSpec)
        // EXACTLY takes the parent's size, AT_MOST caps the natural width at the limit, and
        // UNSPECIFIED uses the natural width as is.
        desiredWidth = when (widthMode) {
            View.MeasureSpec.EXACTLY -> widthSize
            View.MeasureSpec.AT_MOST -> min(desiredWidth, widthSize)
            else -> desiredWidth
        }

        val heightSize = View.MeasureSpec.getSize(heightMeasureSpec)
        // Height is one icon plus vertical padding, whatever the star count.
        var desiredHeight = starIcon.height + paddingTop + paddingBottom
        val heightMode = View.MeasureSpec.getMode(heightMeasureSpec)
        desiredHeight = when (heightMode) {
            View.MeasureSpec.EXACTLY -> heightSize
            View.MeasureSpec.AT_MOST -> min(desiredHeight, heightSize)
            else -> desiredHeight
        }

        setMeasuredDimension(desiredWidth, desiredHeight)
    }
}
