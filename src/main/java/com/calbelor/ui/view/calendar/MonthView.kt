/*
 * Renders one month into a prebuilt layout. configure sets the title, writes seven weekday names
 * into the header starting from the locale's first day of week, then fills up to six grid rows
 * from a list of week rows of cell descriptors. Rows past that list are hidden. In right-to-left
 * locales both the header and the cells are mirrored by index. Child views are looked up lazily on
 * first use, so configure and the setters need the layout's children to exist. The setters pass
 * styling on to the grid or the title.
 */
package com.calbelor.ui.view.calendar

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import cyvatix.common.ui.util.getColor
import com.google.android.gms.internal.ads.zzelz
import com.calbelor.utils.kotlin.isRtl
import java.util.Locale
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.WeekFields
import ru.cyvatix.core.R

class MonthView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    private val title by lazy { findViewById<TextView>(R.id.title) }
    private val calendarGridView by lazy { findViewById<CalendarGridView>(R.id.calendarGridView) }
    private val weekDaysView by lazy { findViewById<WeekDaysRowView>(R.id.weekDaysView) }

    var cellClickListener: ((MonthCellDescriptor) -> Unit)? = null

    var locale: Locale = Locale.getDefault()
    /**
     * Computed once from locale on first read and reused for cell mirroring; the header reads
     * locale.isRtl on every configure instead.
     */
    private val isRtl by lazy { locale.isRtl }

    /**
     * Built at construction with the default locale, not the locale property.
     */
    val weekdayNameFormat: DateTimeFormatter =
        DateTimeFormatter.ofPattern(context.getString(R.string.hl_calendar_day_name_format), Locale.getDefault())


    fun configure(month: MonthDescriptor, cells: List<List<MonthCellDescriptor>>) {
        title.text = month.label

        // Fill the week day header starting from the locale's first day of week
        val firstDayOfWeek = LocalDate.now().with(WeekFields.of(locale).dayOfWeek(), 1L)
        // In RTL, i = 0 writes the first day of week into child 6, so the header reads right to
        // left.
        val rtl = locale.isRtl
        for (i in 0..6) {
            val dayView = weekDaysView.getChildAt(if (rtl) 6 - i else i) as TextView
            val day = firstDayOfWeek.plusDays(i.toLong())
            dayView.text = weekdayNameFormat.format(day).capitalize()
            // Saturday and Sunday get the holiday colour; the other five days get the work-day
            // colour.
            dayView.setTextColor(
                weekDaysView.getColor(
                    if (day.dayOfWeek != DayOfWeek.SUNDAY && day.dayOfWeek != DayOfWeek.SATURDAY) {
                        R.color.hl_calendar_week_work_day
                    } else {
                        R.color.hl_calendar_week_holiday
                    }
                )
            )
        }

        // This counts week rows, not days: five week lists show rows 0 to 4 and hide row 5.
        val dayCount = cells.size
        calendarGridView.setOldNumRows(dayCount)
        // The grid has a fixed six row children; lists beyond six are ignored.
        for (r in 0..5) {
            val rowView = calendarGridView.getChildAt(r) as CalendarRowView
            // The listener is set on every row, including hidden ones.
            rowView.setCellClickListener(cellClickListener)

            rowView.isVisible = r < dayCount
            if (r < dayCount) {
                val weekCells = cells[r]
                val weekCellCount = weekCells.size
                for (c in 0 until weekCellCount) {
                    val cellView = rowView.getChildAt(c) as CalendarCellView

                    // Mirroring by 6 - c requires exactly seven cells in each week when RTL is on.
                    val cellDescriptor = weekCells[if (isRtl) 6 - c else c]

                    val dateText = zzelz.format(cellDescriptor.value)
                    // Skips the setter when the text is unchanged.
                    if (cellView.text != dateText) {
                        cellView.text = dateText
                    }

                    // Cells outside the current month are disabled but still marked clickable.
                    cellView.isEnabled = cellDescriptor.isCurrentMonth
                    cellView.isClickable = true
                    cellView.isSelectable = cellDescriptor.isSelectable
                    cellView.isSelected = cellDescriptor.isSelected
                    cellView.setCurrentMonth(cellDescriptor.isCurrentMonth)
                    cellView.setInactive(cellDescriptor.isInactive)
                    cellView.setRangeState(cellDescriptor.rangeState)
                    // The descriptor is kept on the view as its tag.
                    cellView.tag = cellDescriptor
                    // Uses a fixed day-month-year pattern plus a trailing period, with the
                    // formatter's default locale.
                    cellView.contentDescription = "${DateTimeFormatter.ofPattern("d MMMM yyyy").format(cellDescriptor.date)}."
                }
            }
        }
    }

    fun setCellHeight(cellHeight: Int) {
        calendarGridView.setCellHeight(cellHeight)
    }

    fun setDayBackground(@DrawableRes resId: Int) {
        calendarGridView.setDayBackground(resId)
    }

    fun setDayTextColor(@ColorRes resId: Int) {
        calendarGridView.setDayTextColor(resId)
    }

    fun setTitleTextColor(@ColorInt color: Int) {
        title.setTextColor(color)
    }
}
