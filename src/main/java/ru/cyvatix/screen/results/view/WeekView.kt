/*
 * Row of seven weekday labels, ordered from the locale's first day of the week, in which given
 * dates are highlighted. The constructor inflates the labels once, and setData recolours them on
 * every call. Both parts rely on the same locale first-day rule, so each child index matches a
 * weekday.
 */
package ru.cyvatix.screen.results.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import cyvatix.common.date.legacy.DateUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import ru.bruimafia.officialtickets.R

@SuppressLint("SimpleDateFormat")
class WeekView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {
    init {
        gravity = Gravity.CENTER
        orientation = HORIZONTAL
        showDividers = SHOW_DIVIDER_MIDDLE
        val divider = GradientDrawable()
        // A transparent shape sized by the gap dimension acts as spacing between day cells.
        val size = resources.getDimensionPixelSize(R.dimen.direct_flights_week_day_gap)
        with(divider) {
            setColor(Color.TRANSPARENT)
            setSize(size, size)
        }
        dividerDrawable = divider

        val calendar = Calendar.getInstance(Locale.getDefault())
        val dateFormat: SimpleDateFormat = SimpleDateFormat(
            context.getString(ru.cyvatix.core.R.string.format_day_name),
            DateUtils.getFormatSymbolsShort(context)
        )
        val startDayOfWeek = calendar.firstDayOfWeek

        for (i in 0..6) {
            // Values above 7, for example 2 + 6 = 8 when weeks start on Monday, are normalized by
            // the lenient Calendar. Only the day name is formatted, so the week it lands in does
            // not matter.
            calendar[Calendar.DAY_OF_WEEK] = startDayOfWeek + i
            val dayText = dateFormat.format(calendar.time)
            val textView = (getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.direct_flight_day_view, this, false) as TextView
            textView.isAllCaps = true
            textView.text = dayText
            addView(textView)
        }
    }

    /**
     * First resets every label to tertiary text on a transparent background, so highlights from
     * the previous call disappear. Then it highlights the weekday of each date. Dates in different
     * weeks that share a weekday light the same cell.
     */
    fun setData(dates: List<Date>) {
        for (i in 0 until childCount) {
            val view = getChildAt(i) as? TextView
            view?.let {
                it.setTextColor(ContextCompat.getColor(it.context, ru.cyvatix.core.R.color.text_tertiary))
                it.setBackgroundColor(Color.TRANSPARENT)
            }
        }

        for (date in dates) {
            val calendar = GregorianCalendar(Locale.getDefault())
            calendar.time = date

            // Calculate index of day starting by the first day of week
            val systemCal = Calendar.getInstance(Locale.getDefault())
            val firstDayOfWeek = systemCal.firstDayOfWeek
            // Example: Sunday (1) in a week starting Monday (2) gives -1, which becomes 6, the
            // last child.
            var dayIndex = (calendar[Calendar.DAY_OF_WEEK] - firstDayOfWeek)
            if (dayIndex < 0) {
                dayIndex += 7
            }

            val view = getChildAt(dayIndex) as? TextView
            view?.let {
                view.setTextColor(ContextCompat.getColor(it.context, ru.cyvatix.core.R.color.white))
                view.setBackgroundResource(R.drawable.bg_direct_flight_accent_day)
            }
        }
    }
}
