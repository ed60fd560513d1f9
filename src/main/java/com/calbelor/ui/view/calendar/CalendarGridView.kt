/*
 * Builds a fixed grid of 6 rows of 7 CalendarCellView at construction, 42 cells in all. The
 * setters then apply one value to every cell through forEachCell.
 */
package com.calbelor.ui.view.calendar

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

/**
 * Six week rows of seven day cells; MonthView hides the rows a month does not use.
 */
class CalendarGridView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * Defaults to 44 dp in pixels, e.g. 132 px at density 3. It is read only while the grid is
     * being built; setCellHeight later resizes the existing cells.
     */
    private var cellHeight = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 44f, resources.displayMetrics
    ).toInt()

    /** Rows used by the month shown last. */
    var oldNumRows: Int = 6
        /**
         * Written only through setOldNumRows.
         */
        private set

    init {
        orientation = VERTICAL
        // Six rows fit any month: a 31-day month starting on the week's last day fills 1 + 7 + 7 +
        // 7 + 7 + 2 days.
        repeat(6) {
            val row = CalendarRowView(context, null)
            repeat(7) {
                // Width 0 with weight 1 makes the seven cells share the row's width equally.
                row.addView(CalendarCellView(context, null), LayoutParams(0, cellHeight, 1f))
            }
            addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
    }

    fun setOldNumRows(numRows: Int) {
        oldNumRows = numRows
    }

    fun setCellHeight(height: Int) {
        cellHeight = height
        // Assigning layoutParams again makes each cell take the new height on the next layout.
        forEachCell { it.layoutParams = it.layoutParams.apply { this.height = height } }
    }

    fun setDayBackground(@DrawableRes resId: Int) {
        forEachCell { it.setBackgroundResource(resId) }
    }

    fun setDayTextColor(@ColorRes resId: Int) {
        forEachCell { it.setDayTextColor(resId) }
    }

    /**
     * Every child must be a CalendarRowView holding only CalendarCellView, otherwise the casts
     * throw.
     */
    private fun forEachCell(action: (CalendarCellView) -> Unit) {
        for (r in 0 until childCount) {
            val row = getChildAt(r) as CalendarRowView
            for (c in 0 until row.childCount) {
                action(row.getChildAt(c) as CalendarCellView)
            }
        }
    }
}
