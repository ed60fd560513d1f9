package com.ixdelia.ui.calendar

import com.ixdelia.ui.calendar.selector.CalendarDateSelector

import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate

/**
 * Only lastVisibleDate may be null, so users must allow for that missing bound.
 */
data class CalendarSettings(
    @JvmField val calendarDateSelector: CalendarDateSelector,
    @JvmField val startDayOfWeek: DayOfWeek,
    @JvmField val startDate: LocalDate,
    @JvmField val lastVisibleDate: LocalDate?,
    @JvmField val lastEnabledDate: LocalDate,
    @JvmField val dayCellWidth: Int,
    @JvmField val dayCellHeight: Int,
    @JvmField val isRtl: Boolean,
)

/**
 * The settings in the form the price calendar gives them. Days from [lastDate] on (exclusive
 * bound) are disabled; with no lastDate every shown day up to [lastVisibleDate] may be enabled,
 * and with neither no day is too late.
 */
fun CalendarSettings(
    calendarDateSelector: CalendarDateSelector,
    startDayOfWeek: DayOfWeek,
    startDate: LocalDate,
    lastDate: LocalDate?,
    lastVisibleDate: LocalDate?,
    dateWidth: Int,
    dateHeightOverride: Int,
    isRTL: Boolean,
) = CalendarSettings(
    calendarDateSelector,
    startDayOfWeek,
    startDate,
    lastVisibleDate,
    lastDate ?: lastVisibleDate?.plusDays(1) ?: LocalDate.MAX,
    dateWidth,
    dateHeightOverride,
    isRTL,
)
