/*
 * Paints a fading shadow strip over the top or bottom edge of the list while items run past that
 * edge. The strip color and height come from styled attributes read once at construction. Scroll
 * callbacks set two flags from the first and last attached children, and each draw pass paints the
 * shared gradient for whichever flags are set.
 */
package com.calbelor.ui.screen.search.map.hotelgroup.fragment.bottomsheet

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

import com.calbelor.core.R

class BottomSheetRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs, 0) {

    /**
     * One drawable serves both edges, so its bounds and orientation are reset before every draw.
     */
    private val shadowGradient: GradientDrawable
    private val shadowHeight: Int

    private var drawTopShadow: Boolean = false
    private var drawBottomShadow: Boolean = false

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BottomSheetRecyclerView)
        val gradientStartColor: Int = typedArray.getColor(0, Color.parseColor("#55000000"))
        shadowGradient = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(gradientStartColor, Color.TRANSPARENT))
        shadowHeight = typedArray.getDimensionPixelSize(1, 10)
        typedArray.recycle()
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Drawing after super puts the shadows on top of the item views rather than under them.
        super.dispatchDraw(canvas)
        if (drawTopShadow) {
            shadowGradient.setBounds(0, 0, width, shadowHeight)
            shadowGradient.orientation = GradientDrawable.Orientation.TOP_BOTTOM
            shadowGradient.draw(canvas)
        }
        if (drawBottomShadow) {
            shadowGradient.setBounds(0, height - shadowHeight, width, height)
            shadowGradient.orientation = GradientDrawable.Orientation.BOTTOM_TOP
            shadowGradient.draw(canvas)
        }
    }

    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)
        // Show shadows only when content is hidden above or below the visible area
        if (childCount > 0) {
            // Example: with scrollY 0 and paddingTop 8, a first child whose top is -20 gives 8 >
            // -20, so the top shadow is drawn. The flags keep their last values while no scroll
            // occurs.
            drawTopShadow = (scrollY + paddingTop) > getChildAt(0).top
            drawBottomShadow = (scrollY + height - paddingBottom) < getChildAt(childCount - 1).bottom
        }
    }
}
