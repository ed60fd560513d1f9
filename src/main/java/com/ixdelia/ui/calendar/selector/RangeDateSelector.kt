/*
 * Tracks a start and an optional end date: taps build a range in two steps, and a tap on a
 * finished range restarts it. getDateState maps each date to its drawing role, and onDateSelect
 * emits OnRangeSelected after each tap.
 */
package com.ixdelia.ui.calendar.selector

import com.jakewharton.rxrelay2.PublishRelay
import com.ixdelia.ui.calendar.CalendarViewAction
import com.ixdelia.ui.calendar.model.DateState
import okio.isBetween
import org.threeten.bp.LocalDate

open class RangeDateSelector(
        var startDate: LocalDate?,
        startDate2: LocalDate?,
        override val externalActions: PublishRelay<CalendarViewAction>
) : CalendarDateSelector {

    /**
     * An end given without a start is dropped, so endDate is never set while startDate is null at
     * construction.
     */
    var endDate: LocalDate? = if (startDate == null) null else startDate2

    override fun getDateState(date: LocalDate): DateState {
        val start = startDate
        val end = endDate

        return when {
            start == null -> DateState.DEFAULT
            // Branch order matters: start equal to end yields SELECTED_BOTH before the plain start
            // checks, and RANGE_MIDDLE is reached only when both ends are set.
            date == start && date == end -> DateState.SELECTED_BOTH
            date == start && end == null -> DateState.SELECTED_SINGLE
            date == start -> DateState.SELECTED_START
            date == end -> DateState.SELECTED_END
            end == null -> DateState.DEFAULT
            date.isBetween(start, end) -> DateState.RANGE_MIDDLE
            else -> DateState.DEFAULT
        }
    }

    override val selectedDates: Array<LocalDate>
        get() = buildList<LocalDate> {
            startDate?.let { add(it) }
            endDate?.let { add(it) }
        }.toTypedArray()

    override fun onDateSelect(date: LocalDate, row: Int, column: Int) {
        val start: LocalDate? = startDate
        val end: LocalDate? = endDate
        when {
            start == null -> {
                startDate = date
            }
            // Example: start 10 June, no end, tap on 7 June, and the start moves to 7 June with
            // the end still empty.
            end == null && date.isBefore(start) -> {
                startDate = date
                endDate = null
            }
            // A tap on or after the start closes the range; tapping the start itself makes start
            // equal end, shown as SELECTED_BOTH.
            end == null -> {
                endDate = date
            }
            else -> {
                // With both ends set, any tap begins a new range at the tapped date.
                startDate = date
                endDate = null
            }
        }
        // startDate is non-null after every branch above, so an action is emitted on each tap,
        // carrying the updated endDate.
        startDate?.let {
            val isYesterday = it == LocalDate.now().minusDays(1)
            externalActions.accept(CalendarViewAction.OnRangeSelected(it, endDate, row, column, isYesterday))
        }
    }

}
