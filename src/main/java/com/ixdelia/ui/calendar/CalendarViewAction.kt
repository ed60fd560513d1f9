/*
 * Events emitted by the calendar. Date selections carry nullable dates plus x and y coordinates,
 * which SelectionCoordinatesRecorder stores on CalendarView.
 */
package com.ixdelia.ui.calendar

import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth

public sealed class CalendarViewAction {

    public data class OnMonthShown(
        val yearMonth: YearMonth
    ) : CalendarViewAction()

    public data class OnDateSelected(
        val date: LocalDate?,
        val x: Int,
        val y: Int,
        val isYesterday: Boolean
    ) : CalendarViewAction()

    public data class OnRangeSelected(
        val start: LocalDate?,
        val end: LocalDate?,
        val x: Int,
        val y: Int,
        val isYesterday: Boolean
    ) : CalendarViewAction()

    /**
     * Asks the calendar to refresh its selected days and rebind its months.
     */
    public object Update : CalendarViewAction()
}
