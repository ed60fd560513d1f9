/*
 * Gives each item topSpacePx above it and itemSpacePx below it, except that the item at the
 * adapter's last position gets no bottom space.
 */
package com.ixdelia.ui.recycler

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts [itemSpacePx] between consecutive items and [topSpacePx] above every item.
 */
class SpacesItemDecoration(
    private val itemSpacePx: Int,
    private val topSpacePx: Int
) : RecyclerView.ItemDecoration() {

    /**
     * With 5 items, position 4 gets (0, top, 0, 0) and every other position gets (0, top, 0,
     * itemSpacePx).
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val isLast = position == state.itemCount - 1
        outRect.set(0, topSpacePx, 0, if (isLast) 0 else itemSpacePx)
    }
}
