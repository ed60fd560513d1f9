package com.ixdelia.ui.calendar

import com.ixdelia.ui.calendar.selector.CalendarDateSelector

import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate

/**
 * The selector, the first day of the week, the date bounds and the cell size of a calendar.
 * Days from [lastDate] on (exclusive bound) are disabled; with no lastDate every shown day up to
 * [lastVisibleDate] may be enabled.
 */
data class CalendarSettings(
    @JvmField val calendarDateSelector: CalendarDateSelector,
    @JvmField val startDayOfWeek: DayOfWeek,
    @JvmField val startDate: LocalDate,
    @JvmField val lastDate: LocalDate?,
    @JvmField val lastVisibleDate: LocalDate,
    @JvmField val dateWidth: Int,
    @JvmField val dateHeightOverride: Int,
    @JvmField val isRTL: Boolean,
) {
    /** First day that is disabled for being too late. */
    val unavailableDate: LocalDate
        get() = lastDate ?: lastVisibleDate.plusDays(1)
}
