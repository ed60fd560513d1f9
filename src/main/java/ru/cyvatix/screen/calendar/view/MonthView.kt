/*
 * Fills one month block of the flights calendar each time the picker binds it: the title, then the
 * average price if there is one, then the day grid. Each per-day choice (selectable, picked, in
 * range, price level) is asked of the picker. Views are reused between months, so each bind resets
 * every cell it draws.
 */
package ru.cyvatix.screen.calendar.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import ru.bruimafia.officialtickets.R
import ru.cyvatix.utils.PriceUtil

/**
 * A month of the flights calendar (month.xml): its title, its average price when prices are
 * shown, the day names and the days, drawn as [CalendarPickerView] tells.
 */
class MonthView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    /**
     * LLLL is the stand-alone month name; its first letter is upper-cased below because some
     * locales give it in lower case.
     */
    private val titleFormat = SimpleDateFormat("LLLL yyyy", Locale.getDefault())

    /** Draws the month starting at [monthStart] (its first day) of [picker]. */
    fun bind(monthStart: Calendar, picker: CalendarPickerView) {
        findViewById<TextView>(R.id.title).text =
            titleFormat.format(monthStart.time).replaceFirstChar { it.titlecase(Locale.getDefault()) }

        // Null when prices are off, not loaded, or the average is zero or less; the label is then
        // hidden.
        val averagePrice = picker.averagePriceOf(monthStart)
        findViewById<TextView>(R.id.avg_price).apply {
            visibility = if (averagePrice != null) View.VISIBLE else View.GONE
            if (averagePrice != null) {
                text = context.getString(
                    R.string.calendar_month_average_price,
                    PriceUtil.formatPriceWithCurrency(averagePrice.toLong(), picker.passengersCount)
                )
            }
        }

        val grid = findViewById<CalendarGridView>(R.id.calendar_grid)
        val day = monthStart.clone() as Calendar
        val month = monthStart.get(Calendar.MONTH)
        // Cells before the month's first day stay empty.
        val leadingBlanks = (day.get(Calendar.DAY_OF_WEEK) - day.firstDayOfWeek + CalendarRowView.DAYS_IN_WEEK) %
            CalendarRowView.DAYS_IN_WEEK
        val daysInMonth = day.getActualMaximum(Calendar.DAY_OF_MONTH)
        // Ceiling division. Example with Monday as first day and the 1st on a Thursday: blanks are
        // (5 - 2 + 7) % 7 = 3, and 3 + 31 days = 34 cells, so (34 + 6) / 7 = 5 weeks.
        val weeks = (leadingBlanks + daysInMonth + CalendarRowView.DAYS_IN_WEEK - 1) / CalendarRowView.DAYS_IN_WEEK
        // Hides unused rows, so a 4- or 5-week month shows no empty weeks.
        grid.setWeeksCount(weeks)
        for (week in 0 until weeks) {
            val row = grid.row(week)
            for (index in 0 until CalendarRowView.DAYS_IN_WEEK) {
                val cell = row.cell(index)
                val position = week * CalendarRowView.DAYS_IN_WEEK + index
                // Blank before the first day, and also after day has rolled into the next month,
                // which fills the trailing cells of the last week.
                if (position < leadingBlanks || day.get(Calendar.MONTH) != month) {
                    bindEmpty(cell)
                } else {
                    // Passes a clone because day keeps advancing; the cell's click listener
                    // captures this copy.
                    bindDay(cell, day.clone() as Calendar, picker)
                    day.add(Calendar.DAY_OF_MONTH, 1)
                }
            }
        }
    }

    /**
     * Clears everything because the cell may still hold a day from a month bound earlier.
     */
    private fun bindEmpty(cell: TextView) {
        cell.text = ""
        cell.background = null
        cell.setOnClickListener(null)
        cell.isClickable = false
    }

    private fun bindDay(cell: TextView, date: Calendar, picker: CalendarPickerView) {
        cell.text = date.get(Calendar.DAY_OF_MONTH).toString()
        val selectable = picker.isSelectable(date)
        val selected = picker.isSelected(date)
        // A picked end of the range gets the picked style, not the range style.
        val inRange = !selected && picker.isInSelectedRange(date)
        // Disabled takes precedence over picked, and picked over price colouring.
        val textColor = when {
            !selectable -> R.color.calendar_day_text_disabled
            selected -> R.color.calendar_day_text_selected
            else -> when (picker.priceLevelOf(date)) {
                CalendarPickerView.PriceLevel.BELOW_AVERAGE -> R.color.calendar_price_good
                CalendarPickerView.PriceLevel.AVERAGE -> R.color.calendar_price_neutral
                CalendarPickerView.PriceLevel.ABOVE_AVERAGE -> R.color.calendar_price_bad
                null -> R.color.calendar_day_text_default
            }
        }
        cell.setTextColor(ContextCompat.getColor(context, textColor))
        when {
            selected -> cell.setBackgroundResource(R.color.calendar_day_selected_background)
            inRange -> cell.setBackgroundResource(R.color.calendar_day_range_background)
            else -> cell.background = null
        }
        if (selectable) {
            cell.setOnClickListener { picker.onDayClicked(date) }
        } else {
            // setOnClickListener makes the view clickable even when given null, so clickability is
            // cleared after it.
            cell.setOnClickListener(null)
            cell.isClickable = false
        }
    }
}
