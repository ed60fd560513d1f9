package ru.cyvatix.screen.calendar.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/**
 * The weeks of a month of the flights calendar: six rows of seven days; the month view hides the
 * rows a month does not use.
 */
class CalendarGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
        repeat(MAX_WEEKS) { addView(CalendarRowView(context), LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)) }
    }

    fun row(index: Int): CalendarRowView = getChildAt(index) as CalendarRowView

    /** Shows the first [count] weeks only. */
    fun setWeeksCount(count: Int) {
        for (i in 0 until childCount) getChildAt(i).visibility = if (i < count) View.VISIBLE else View.GONE
    }

    companion object {
        const val MAX_WEEKS = 6
    }
}
