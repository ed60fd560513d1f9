package ru.cyvatix.screen.calendar.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A week of the flights calendar: seven day cells of equal width.
 */
class CalendarRowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        orientation = HORIZONTAL
        val cellHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, CELL_HEIGHT_DP, resources.displayMetrics).toInt()
        repeat(DAYS_IN_WEEK) {
            addView(
                TextView(context).apply {
                    gravity = Gravity.CENTER
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP)
                },
                LayoutParams(0, cellHeight, 1f)
            )
        }
    }

    /** The cell of the [index]-th day of the week (from the locale's first day). */
    fun cell(index: Int): TextView = getChildAt(index) as TextView

    companion object {
        const val DAYS_IN_WEEK = 7
        private const val CELL_HEIGHT_DP = 44f
        private const val TEXT_SIZE_SP = 15f
    }
}
