/*
 * Adds spacing around RecyclerView rows, using a strategy fixed by whichever constructor built the
 * instance. Each constructor stores a kind and one pixel offset. getItemOffsets then switches on
 * that kind and applies one of four layouts: a plain top gap, gaps between linear items, a
 * two-column grid split by position, or a split by span index gated by shouldApplyOffset. The
 * gates list uses the Resources form, which gives every row the same top offset.
 */
package com.calbelor.ui.screen.search.gates

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calbelor.utils.AndroidUtils
import com.calbelor.utils.kotlin.isRtl
import ru.cyvatix.core.R
import java.util.Locale

open class GatesItemDecoration : RecyclerView.ItemDecoration {

    // Selects which offset strategy this decoration applies
    private val kind: Int
    private val topOffset: Int

    constructor(context: Context, topOffsetDp: Int) : super() {
        kind = KIND_SPAN_INDEX
        // The dp value is converted to pixels once, at construction, so getItemOffsets works in
        // pixels only.
        topOffset = AndroidUtils.dpToPx(context, topOffsetDp)
    }

    /**
     * The offset is taken as pixels directly, with no dp conversion.
     */
    constructor(topOffset: Int) : super() {
        kind = KIND_LINEAR
        this.topOffset = topOffset
    }

    constructor(resources: Resources) : super() {
        kind = KIND_TOP
        topOffset = resources.getDimensionPixelOffset(R.dimen.hl_gate_list_item_offset)
    }

    constructor(context: Context) : super() {
        kind = KIND_GRID
        topOffset = AndroidUtils.dpToPx(context, 2)
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        when (kind) {
            KIND_TOP -> outRect.set(0, topOffset, 0, 0)
            KIND_LINEAR -> {
                // With any layout manager other than a LinearLayoutManager, no offset is set.
                val layoutManager = parent.layoutManager as? LinearLayoutManager ?: return
                val orientation = layoutManager.orientation
                val position = parent.getChildAdapterPosition(view)

                when (orientation) {
                    // The first item gets no offset, so gaps appear only between items. With an 8
                    // px offset, items 1, 2 and so on each get 8 px before them.
                    RecyclerView.VERTICAL -> if (position != 0) outRect.top = topOffset
                    RecyclerView.HORIZONTAL -> if (position != 0) outRect.left = topOffset
                }
            }
            KIND_GRID -> {
                val adapterPosition = parent.getChildAdapterPosition(view)
                // This kind requires a GridLayoutManager; any other manager throws
                // ClassCastException.
                val gridLayoutManager = parent.layoutManager as GridLayoutManager
                val spanCount = gridLayoutManager.spanCount
                val spanSize = gridLayoutManager.spanSizeLookup.getSpanSize(adapterPosition)
                outRect.top = topOffset

                // Only two-column grids with single-span items get side gaps. With a 6 px offset,
                // position 4 (even) gets 3 px on the left, position 5 gets 3 px on the right, and
                // a full-width item (span size 2) gets only the top gap.
                if (spanCount == 2 && spanSize != 2) {
                    when (adapterPosition % spanCount) {
                        0 -> outRect.left = topOffset / 2
                        1 -> outRect.right = topOffset / 2
                    }
                }
            }
            else -> {
                val position = parent.getChildAdapterPosition(view)
                if (shouldApplyOffset(position)) {
                    val layoutManager = parent.layoutManager as GridLayoutManager
                    val spanCount = layoutManager.spanCount
                    outRect.top = topOffset

                    if (spanCount == 2) {
                        // The real span index is used rather than position parity, so the columns
                        // stay correct after full-width items.
                        val spanIndex = layoutManager.spanSizeLookup.getSpanIndex(position, spanCount)

                        // Each column gets half the offset on its inner edge. In LTR, span 0 gets
                        // it on the right and span 1 on the left. In RTL, span 0 is drawn on the
                        // right, so the sides swap.
                        if (Locale.getDefault().isRtl == (spanIndex == 0)) {
                            outRect.left = topOffset / 2
                        } else {
                            outRect.right = topOffset / 2
                        }
                    }
                }
            }
        }
    }

    // Must be overridden by subclasses created with the (context, topOffsetDp) constructor
    open fun shouldApplyOffset(adapterPosition: Int): Boolean {
        throw NullPointerException()
    }

    /**
     * The kind values are only compared with one another, so they just need to be distinct.
     */
    private companion object {
        const val KIND_TOP = 0
        const val KIND_LINEAR = 1
        const val KIND_GRID = 2
        const val KIND_SPAN_INDEX = 3
    }
}
