package com.calbelor.ui.view.calendar

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The seven week-day name slots above a month; MonthView fills their text.
 */
class WeekDaysRowView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    init {
        orientation = HORIZONTAL
        repeat(7) {
            addView(
                TextView(context).apply { gravity = Gravity.CENTER },
                LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
            )
        }
    }
}
