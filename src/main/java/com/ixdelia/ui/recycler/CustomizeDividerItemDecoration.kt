/*
 * Draws a divider under each child except the one at the adapter's last position, and reserves the
 * divider's height below that child, so onDraw paints into the space getItemOffsets leaves. Both
 * methods use isLast to decide. With no drawable at all, nothing is drawn or reserved.
 */
package com.ixdelia.ui.recycler

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

/**
 * A divider below every item but the last, inset by paddingStart and paddingEnd. Without a divider
 * drawable the theme's list divider is used.
 */
class CustomizeDividerItemDecoration(
    context: Context,
    divider: Drawable?,
    private val paddingStart: Int,
    private val paddingEnd: Int
) : RecyclerView.ItemDecoration() {

    /**
     * The attribute array is recycled in finally, so it is released even when reading the drawable
     * throws; getDrawable can still give null when the theme sets no list divider.
     */
    private val divider: Drawable? = divider ?: context.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider)).run {
        try {
            getDrawable(0)
        } finally {
            recycle()
        }
    }

    private val bounds = Rect()

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val divider = divider ?: return
        val left = parent.paddingLeft + paddingStart
        val right = parent.width - parent.paddingRight - paddingEnd
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (isLast(parent, child, state)) continue
            parent.getDecoratedBoundsWithMargins(child, bounds)
            // Adding translationY keeps the divider attached to a child that an item animation is
            // moving.
            val bottom = bounds.bottom + child.translationY.roundToInt()
            // The divider fills the bottom of the reserved offset: bounds.bottom 300 and intrinsic
            // height 2 give a divider from 298 to 300.
            divider.setBounds(left, bottom - divider.intrinsicHeight, right, bottom)
            divider.draw(canvas)
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val divider = divider
        if (divider == null || isLast(parent, view, state)) {
            outRect.setEmpty()
        } else {
            outRect.set(0, 0, 0, divider.intrinsicHeight)
        }
    }

    private fun isLast(parent: RecyclerView, view: View, state: RecyclerView.State) =
        parent.getChildAdapterPosition(view) == state.itemCount - 1
}
