/*
 * Builds the weekday header of a month as a horizontal row with one centred label per weekday,
 * starting from the first day of the week of the default locale's calendar. Each label maps a
 * Calendar day constant to its short-name string resource.
 */
package ru.cyvatix.screen.calendar.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import java.util.Calendar
import ru.bruimafia.officialtickets.R

/**
 * The short names of the days of the week over a month, from the locale's first day of the week.
 */
class WeekDaysRowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        orientation = HORIZONTAL
        // Depends on the default locale, e.g. SUNDAY (1) in some locales and MONDAY (2) in others.
        val firstDay = Calendar.getInstance().firstDayOfWeek
        // Calendar numbers SUNDAY as 1 through SATURDAY as 7, so the modulo wraps past SATURDAY
        // back to SUNDAY, e.g. firstDay MONDAY (2), offset 6 and a 7-day week give (2 - 1 + 6) % 7
        // + 1 = 1, SUNDAY.
        repeat(CalendarRowView.DAYS_IN_WEEK) { offset ->
            val dayOfWeek = (firstDay - 1 + offset) % CalendarRowView.DAYS_IN_WEEK + 1
            // Zero width with weight 1 splits the row's width equally among the labels.
            addView(
                TextView(context).apply {
                    gravity = Gravity.CENTER
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                    setTextColor(ContextCompat.getColor(context, R.color.calendar_day_text_disabled))
                    setText(shortNameOf(dayOfWeek))
                },
                LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
            )
        }
    }

    /**
     * Takes a java.util.Calendar day constant; SUNDAY and any value outside MONDAY..SATURDAY fall
     * to the Sunday name.
     */
    private fun shortNameOf(dayOfWeek: Int): Int = when (dayOfWeek) {
        Calendar.MONDAY -> R.string.calendar_weekday_short_mon
        Calendar.TUESDAY -> R.string.calendar_weekday_short_tue
        Calendar.WEDNESDAY -> R.string.calendar_weekday_short_wed
        Calendar.THURSDAY -> R.string.calendar_weekday_short_thu
        Calendar.FRIDAY -> R.string.calendar_weekday_short_fri
        Calendar.SATURDAY -> R.string.calendar_weekday_short_sat
        else -> R.string.calendar_weekday_short_sun
    }
}
