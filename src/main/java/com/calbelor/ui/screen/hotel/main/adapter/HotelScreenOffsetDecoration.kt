/*
 * Centers every row in a column no wider than hl_wide_screen_content_width when the RecyclerView
 * is wider, splitting the spare width equally between the two sides. Segments that implement
 * HorizontalRecyclerViewSegment take the offset through setHorizontalOffsets, while other rows are
 * inset through outRect.
 */
package com.calbelor.ui.screen.hotel.main.adapter

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.cyvatix.core.R

class HotelScreenOffsetDecoration(resources: Resources) : RecyclerView.ItemDecoration() {

    private val maxContentWidth = resources.getDimensionPixelSize(R.dimen.hl_wide_screen_content_width)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        if (parent.width > maxContentWidth) {
            // Parent 1200px and max 800px give (1200 - 800) / 2 = 200px on each side; an odd
            // remainder is lost to integer division.
            val horizontalPadding = (parent.width - maxContentWidth) / 2
            if (view is HorizontalRecyclerViewSegment) {
                view.setHorizontalOffsets(horizontalPadding)
            } else {
                outRect.left = horizontalPadding
                outRect.right = horizontalPadding
            }
        }
    }

    /**
     * Rows that implement this get the side offset themselves, and their outRect stays at the
     * default from super.
     */
    interface HorizontalRecyclerViewSegment {

        fun setHorizontalOffsets(offset: Int)
    }
}
