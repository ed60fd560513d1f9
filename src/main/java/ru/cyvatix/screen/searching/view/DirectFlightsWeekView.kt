/*
 * Draws a row with a plane icon followed by seven weekday labels in the locale's week order, and
 * dims every label except the weekdays of the given dates. The labels are built once in init.
 * setData can be called again, because each call resets all labels and the icon state. Child 0 of
 * the inner row is always the icon and children 1 to 7 are the days, and setData's indexes rely on
 * that layout.
 */
package ru.cyvatix.screen.searching.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import cyvatix.common.date.legacy.DateUtils
import ru.cyvatix.core.R
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

class DirectFlightsWeekView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val container: LinearLayout
    private val icon: ImageView

    enum class Direction {
        DEPART, RETURN, NONE
    }

    init {
        container = LinearLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER_VERTICAL
            }
            gravity = Gravity.CENTER
            orientation = LinearLayout.HORIZONTAL
        }
        addView(container)

        icon = ImageView(context).apply {
            // 16 dp converted to pixels. The same value is used as the gap to the right of the
            // icon.
            val sizeIcon = (16 * resources.displayMetrics.density).toInt()
            layoutParams = LinearLayout.LayoutParams(sizeIcon, sizeIcon).apply {
                setMargins(0, 0, sizeIcon, 0)
            }
        }
        container.addView(icon)

        val locale = Locale.getDefault()
        val calendar = Calendar.getInstance(locale)

        val sdf = SimpleDateFormat(context.getString(R.string.format_day_name), locale)
        // For Chinese, short weekday names come from a fixed array and short month names from
        // resources. Index 0 of shortWeekdays stays empty because Calendar numbers weekdays from
        // SUNDAY = 1.
        if (locale.language == Locale.CHINESE.language) {
            // Chinese weekday names are set explicitly
            val dateFormatSymbols = DateFormatSymbols(Locale.getDefault()).apply {
                shortMonths = context.resources.getStringArray(R.array.months_short_3)
                shortWeekdays = arrayOf("", "日", "一", "二", "三", "四", "五", "六")
            }
            sdf.dateFormatSymbols = dateFormatSymbols
        } else {
            sdf.dateFormatSymbols = DateUtils.getFormatSymbolsShort(context)
        }

        for (i in 0..6) {
            // Counts from firstDayOfWeek. With Monday (2) first, i = 6 gives 8, which the lenient
            // Calendar resolves to a Sunday. Only the weekday name is formatted, so the week it
            // lands in does not matter.
            calendar.set(GregorianCalendar.DAY_OF_WEEK, i + calendar.firstDayOfWeek)
            val dateStr = sdf.format(calendar.time)

            val dayView = (container.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(ru.bruimafia.officialtickets.R.layout.direct_flight_day_view, container, false) as TextView
            dayView.text = dateStr

            // Only labels after the first get a left margin, which keeps the first label next to
            // the icon.
            if (i > 0) {
                (dayView.layoutParams as ViewGroup.MarginLayoutParams).leftMargin =
                    resources.getDimensionPixelSize(R.dimen.week_day_left_margin)
                dayView.requestLayout()
            }

            container.addView(dayView)
        }
    }

    fun setData(dates: List<Date>, direction: Direction) {
        // Starts at 1 to skip the icon, dimming all seven day labels before the given dates
        // restore theirs.
        for (i in 1 until container.childCount) {
            container.getChildAt(i).alpha = 0.3f
        }
        dates.forEach { date ->
            val calendar = GregorianCalendar(Locale.getDefault())
            calendar.time = date

            val firstDay = Calendar.getInstance(Locale.getDefault()).firstDayOfWeek
            // Position relative to the locale's first weekday. With Monday first, a Sunday gives 1
            // - 2 = -1, which wraps to 6, the last label at child 7. Dates from different weeks
            // that share a weekday light the same label.
            var pos = calendar.get(GregorianCalendar.DAY_OF_WEEK) - firstDay
            if (pos < 0) {
                pos += 7
            }
            container.getChildAt(pos + 1).alpha = 1f
        }
        when (direction) {
            Direction.DEPART -> {
                icon.setImageResource(R.drawable.plane_depart)
            }
            Direction.RETURN -> {
                icon.setImageResource(R.drawable.plane_return)
            }
            Direction.NONE -> icon.visibility = GONE
        }
        // Needed because an earlier call with NONE may have hidden the icon.
        if (direction != Direction.NONE) icon.visibility = VISIBLE
    }
}
