/*
 * Draws thin separators between neighbouring place rows of the airport picker list without
 * changing how rows are laid out. Rows mark themselves as places with a view tag, which is read
 * again on every draw pass.
 */
package ru.cyvatix.screen.airportselector.autocompleteairport.view.adapter

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ru.cyvatix.core.R

/**
 * Draws a divider of [dividerHeight] pixels in [colorRes] under each place row (a row tagged
 * "ZONE_ITEM_ID" under airport_picker_item_type) that another place row follows. The divider
 * starts [marginStart] pixels from the list's left padding.
 */
class ZoneDecorator(
    context: Context,
    @ColorRes colorRes: Int,
    private val marginStart: Float = 0f,
    private val dividerHeight: Int = 1
) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply {
        color = ContextCompat.getColor(context, colorRes)
        style = Paint.Style.FILL
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Zero offsets: the divider is painted over the bottom edge inside the row, so rows keep
        // their measured spacing.
        outRect.set(0, 0, 0, 0)
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft + marginStart
        val right = (parent.width - parent.paddingRight).toFloat()
        // Stops one short because each step also reads the next child; with zero or one child
        // nothing is drawn.
        for (i in 0 until parent.childCount - 1) {
            val child = parent.getChildAt(i)
            val next = parent.getChildAt(i + 1)
            if (!child.isZoneItem() || !next.isZoneItem()) continue
            // translationY is added so the divider moves with rows while item animations shift
            // them.
            val bottom = child.bottom + child.translationY
            canvas.drawRect(left, bottom - dividerHeight, right, bottom, paint)
        }
    }

    private fun View.isZoneItem(): Boolean = getTag(R.id.airport_picker_item_type) == ZONE_ITEM_ID

    private companion object {
        const val ZONE_ITEM_ID = "ZONE_ITEM_ID"
    }
}
