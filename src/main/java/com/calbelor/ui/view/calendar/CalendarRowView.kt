package com.calbelor.ui.view.calendar

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * One week of day cells. A tap on a cell hands the cell's descriptor (its tag) to the listener.
 */
class CalendarRowView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    init {
        orientation = HORIZONTAL
    }

    fun setCellClickListener(listener: ((MonthCellDescriptor) -> Unit)?) {
        for (i in 0 until childCount) {
            val cell = getChildAt(i)
            if (listener == null) {
                cell.setOnClickListener(null)
            } else {
                cell.setOnClickListener { view ->
                    (view.tag as? MonthCellDescriptor)?.let(listener)
                }
            }
        }
    }
}
