/*
 * Reserves a gap under each list row except the last and paints a strip of colour in it.
 * getItemOffsets adds heightPx below a row whose adapter position is known and lower than count -
 * 1. onDraw applies the same test to each attached child and fills that gap from the left padding
 * plus leftMarginPx to the right padding. Both read the adapter's item count at call time, so the
 * two tests agree on which rows get a strip.
 */
package ru.cyvatix.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * A thin divider under each row but the last, starting [leftMarginPx] from the list's left edge
 * (past the rows' start padding), in [colorRes].
 */
class LeftMarginDividerItemDecoration(
    context: Context,
    @ColorRes colorRes: Int,
    private val leftMarginPx: Int = (DEFAULT_LEFT_MARGIN_DP * context.resources.displayMetrics.density).toInt(),
    private val heightPx: Int = Math.max(1, context.resources.displayMetrics.density.toInt())
) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { color = ContextCompat.getColor(context, colorRes) }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        // With 5 items, positions 0 to 3 get heightPx at the bottom and position 4 gets 0. A row
        // without a position, or a list without an adapter (count 0), gets no gap.
        outRect.set(0, 0, 0, if (position != RecyclerView.NO_POSITION && position < count - 1) heightPx else 0)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = (parent.paddingLeft + leftMarginPx).toFloat()
        val right = (parent.width - parent.paddingRight).toFloat()
        val count = parent.adapter?.itemCount ?: 0
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || position >= count - 1) continue
            // Adding translationY keeps the strip under a row while that row is moved by an
            // animation.
            val top = child.bottom + child.translationY
            canvas.drawRect(left, top, right, top + heightPx, paint)
        }
    }

    private companion object {
        const val DEFAULT_LEFT_MARGIN_DP = 16
    }
}
