/*
 * Draws a centred row of accent-tinted guest icons, adults first, then children. Icons, spacing
 * and starting counts come from styled attributes, bindTo replaces the counts, and iconsWidth
 * gives the row width used both by measuring, to fit the row, and by drawing, to centre it.
 */
package com.calbelor.ui.screen.hotel.offers.view.offer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.View
import androidx.core.graphics.drawable.toBitmap
import cyvatix.common.ui.util.getColor
import cyvatix.common.ui.util.getDrawable
import ru.cyvatix.core.R
import kotlin.math.min

class GuestCountView(context: Context, attributeSet: AttributeSet?) : View(context, attributeSet) {
    private val adultIcon: Bitmap
    private val childIcon: Bitmap
    private val iconsIndent: Int
    /**
     * SRC_IN keeps each icon's shape but paints it fully in the accent colour.
     */
    private val guestIconsPaint: Paint = Paint().apply {
        colorFilter = PorterDuffColorFilter(getColor(R.color.hl_accent), PorterDuff.Mode.SRC_IN)
    }

    private var adults: Int = 0
    private var kids: Int = 0

    init {
        // Attributes are read by position; missing icons fall back to the default adult and child
        // drawables, spacing and counts to zero.
        val attr = context.obtainStyledAttributes(attributeSet, com.calbelor.core.R.styleable.GuestCountView)
        adultIcon = getDrawable(attr.getResourceId(0, R.drawable.hl_ic_adult)).toBitmap()
        childIcon = getDrawable(attr.getResourceId(2, R.drawable.hl_ic_child)).toBitmap()
        iconsIndent = attr.getDimensionPixelSize(3, 0)
        adults = attr.getInteger(1, 0)
        kids = attr.getInteger(4, 0)
        attr.recycle()
    }

    fun bindTo(adults: Int, kids: Int) {
        this.adults = adults
        this.kids = kids
        // The row's width depends on the counts, so the view must be measured again.
        requestLayout()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val iconsWidth = iconsWidth()
        // Centres the row horizontally; e.g. width 100, padding 0 and a row of 72 start it at x
        // 14.
        val xLeft = paddingLeft + (width - paddingLeft - paddingRight - iconsWidth) / 2f
        val yTop = paddingTop + (height - paddingTop - paddingBottom - adultIcon.height) / 2f

        repeat(adults) { idx ->
            val x = xLeft + (adultIcon.width + iconsIndent) * idx
            canvas.drawBitmap(adultIcon, x, yTop, guestIconsPaint)
        }

        // Children start right after the last adult plus one gap, the same spacing the adult loop
        // uses between icons.
        val xLeftKid = xLeft + adultIcon.width * adults + iconsIndent * adults
        // Child icons are bottom-aligned with the adult icons.
        val yTopKid = yTop + adultIcon.height - childIcon.height
        repeat(kids) { idx ->
            val x = xLeftKid + (childIcon.width + iconsIndent) * idx
            canvas.drawBitmap(childIcon, x, yTopKid, guestIconsPaint)
        }
    }

    fun iconsWidth(): Int {
        val adultsWidth = adultIcon.width * adults
        val childWidth = childIcon.width * kids
        // n icons have n - 1 gaps, clamped so an empty row has none; e.g. two 24px adults, one
        // 16px child and 4px gaps give 48 + 16 + 8 = 72.
        val totalIndents = (kids + adults - 1).coerceAtLeast(0) * iconsIndent
        return adultsWidth + childWidth + totalIndents
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val desiredWidth = iconsWidth() + paddingLeft + paddingRight
        val desiredHeight = adultIcon.height + paddingTop + paddingBottom

        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)

        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        val width = when (widthMode) {
            MeasureSpec.EXACTLY -> widthSize
            MeasureSpec.AT_MOST -> min(widthSize, desiredWidth)
            else -> desiredWidth
        }

        val height = when (heightMode) {
            MeasureSpec.EXACTLY -> heightSize
            MeasureSpec.AT_MOST -> min(desiredHeight, heightSize)
            else -> desiredHeight
        }

        setMeasuredDimension(width, height)
    }
}
