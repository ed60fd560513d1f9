/*
 * Creates the DayView cells and the DayItem model for each cell of the grid. A model records
 * whether its date belongs to the shown month, its enabled state measured against the settings'
 * start and last enabled dates, and its position inside a highlighted run (SINGLE, START, MIDDLE,
 * END). That position depends on the cell index, RTL, today and yesterday, and the selector's
 * selected dates. getEnabledState is also called on the neighbouring days, so a cell's position
 * reflects whether the days beside it are enabled.
 */
package com.ixdelia.ui.calendar.factory

import android.content.Context

import com.ixdelia.ui.calendar.CalendarSettings
import com.ixdelia.ui.calendar.model.BaseCalendarDayModel
import com.ixdelia.ui.calendar.model.DayItem
import com.ixdelia.ui.calendar.model.DayItem.EnableState.DISABLED
import com.ixdelia.ui.calendar.model.DayItem.EnableState.ENABLED
import com.ixdelia.ui.calendar.model.DayItem.EnableState.YESTERDAY
import com.ixdelia.ui.calendar.model.DayItem.PositionInWeek
import com.ixdelia.ui.calendar.model.DayItem.PositionInWeek.END
import com.ixdelia.ui.calendar.model.DayItem.PositionInWeek.MIDDLE
import com.ixdelia.ui.calendar.model.DayItem.PositionInWeek.SINGLE
import com.ixdelia.ui.calendar.model.DayItem.PositionInWeek.START
import com.ixdelia.ui.calendar.view.BaseCalendarDayView
import com.ixdelia.ui.calendar.view.DayView

import org.threeten.bp.LocalDate
import org.threeten.bp.Month

class DefaultCalendarDayItemFactory : CalendarDayItemFactory<BaseCalendarDayModel, BaseCalendarDayView> {

    /**
     * Days that fall in the rows but belong to the next or previous month get isVisible false.
     */
    override fun createModel(date: LocalDate, month: Month, calendarSettings: CalendarSettings, dayIndex: Int) =
            DayItem(
                    date = date,
                    enableState = getEnabledState(date, month, calendarSettings.startDate, calendarSettings.lastEnabledDate),
                    isVisible = month == date.month,
                    positionInWeek = getPosition(date, month, dayIndex, calendarSettings),
                    dateSelector = calendarSettings.calendarDateSelector
            )

    override fun createView(context: Context) = DayView(context)

    private fun getPosition(date: LocalDate, month: Month, index: Int, calendarSettings: CalendarSettings): PositionInWeek {
        // The clock is read on every call, so results can change across midnight.
        val today = LocalDate.now()
        val yesterday = today.minusDays(1)
        val isYesterdayAvailable = calendarSettings.calendarDateSelector.selectedDates.contains(yesterday)
        val isRtl = calendarSettings.isRtl

        // First or last day of the month placed in the outer cell of the row
        fun isTrailingCell() = (date == date.withDayOfMonth(1) && (index == 0 && isRtl || (index == 6 && !isRtl))) ||
                (date == date.withDayOfMonth(date.lengthOfMonth()) && (index == 0 && !isRtl || (index == 6 && isRtl)))
        // A one-day selection starts at yesterday when yesterday is selected, and otherwise at
        // today.
        fun isOneDaySelection() = (date == yesterday && isYesterdayAvailable || date == today && !isYesterdayAvailable)

        // The first branch that matches wins; for example, a cell at index 0 is START even when
        // its neighbours are disabled.
        return when {
            isTrailingCell() -> SINGLE
            index == 0 || isOneDaySelection() -> START
            // For the 1st of a month, the day before falls in another month and so is DISABLED,
            // which gives START in LTR (END in RTL) unless the date is today.
            getEnabledState(date.minusDays(1), month, calendarSettings.startDate, calendarSettings.lastEnabledDate) == DISABLED && date != LocalDate.now() -> if (isRtl) END else START
            index == 6 -> END
            // If the next day is after the last enabled date or in another month, it is not
            // ENABLED, and the run ends here.
            getEnabledState(date.plusDays(1), month, calendarSettings.startDate, calendarSettings.lastEnabledDate) == ENABLED -> MIDDLE
            else -> if (isRtl) START else END
        }
    }

    /**
     * With startDate the 10th and unavailableDate the 20th, the 9th is YESTERDAY, the 10th to the
     * 19th are ENABLED, and the 8th and the 20th are DISABLED.
     */
    fun getEnabledState(date: LocalDate, month: Month, startDate: LocalDate, unavailableDate: LocalDate) = when {
        date.month != month || date >= unavailableDate -> DISABLED
        date == startDate.minusDays(1) -> YESTERDAY
        date >= startDate -> ENABLED
        else -> DISABLED
    }

}
