package com.ixdelia.ui.calendar

import com.ixdelia.ui.calendar.selector.CalendarDateSelector

import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate

/**
 * Dates and the selector may be null, so users must allow for missing bounds.
 */
data class CalendarSettings(
    @JvmField val calendarDateSelector: CalendarDateSelector?,
    @JvmField val startDayOfWeek: DayOfWeek?,
    @JvmField val startDate: LocalDate?,
    @JvmField val lastVisibleDate: LocalDate?,
    @JvmField val lastEnabledDate: LocalDate?,
    @JvmField val dayCellWidth: Int,
    @JvmField val dayCellHeight: Int,
    @JvmField val isRtl: Boolean,
)
