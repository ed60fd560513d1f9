package com.calbelor.ui.screen.hotel.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

/**
 * Lays children out in rows of up to `rule` equal columns. A child too wide for one column gets a
 * row of its own. Views given before the layout has a width are kept in views/rule and added once
 * the width is known.
 */
class TwoColumnsLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /** Views waiting for the first layout pass; null once added. */
    var views: List<View>? = null

    /** Columns per row for the waiting views. */
    var rule: Int = 2

    init {
        orientation = VERTICAL
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val pending = views
        if (w > 0 && pending != null) {
            views = null
            post { performAdd(w, pending, rule) }
        }
    }

    /** Adds the views in order, packing up to `rule` of them per row of the given width. */
    fun performAdd(width: Int, views: List<View>, rule: Int) {
        views.forEach { addToRows(it, width, rule) }
    }

    /** Adds one view after the existing ones, in the last row when it has room. */
    fun add(view: View, rule: Int) {
        if (width == 0) {
            views = views.orEmpty() + view
            this.rule = rule
        } else {
            addToRows(view, width, rule)
        }
    }

    private fun addToRows(view: View, width: Int, rule: Int) {
        val columns = rule.coerceAtLeast(1)
        view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        val fitsColumn = view.measuredWidth <= width / columns
        val lastRow = (if (childCount > 0) getChildAt(childCount - 1) else null) as? LinearLayout
        val row = if (fitsColumn && lastRow != null && lastRow.tag == ROW_TAG && lastRow.childCount < columns) {
            lastRow
        } else {
            LinearLayout(context).also { newRow ->
                newRow.orientation = HORIZONTAL
                newRow.weightSum = if (fitsColumn) columns.toFloat() else 1f
                newRow.tag = if (fitsColumn) ROW_TAG else null
                addView(newRow, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            }
        }
        row.addView(view, LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
    }

    private companion object {
        const val ROW_TAG = "two_columns_row"
    }
}
