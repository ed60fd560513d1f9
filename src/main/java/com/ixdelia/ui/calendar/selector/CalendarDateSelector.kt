/*
 * Contract for selection logic: a selector reports each date's DateState, lists its chosen dates,
 * and handles taps, publishing results through externalActions.
 */
package com.ixdelia.ui.calendar.selector

import com.jakewharton.rxrelay2.PublishRelay
import com.ixdelia.ui.calendar.CalendarViewAction
import com.ixdelia.ui.calendar.model.DateState
import org.threeten.bp.LocalDate

interface CalendarDateSelector {
    val externalActions: PublishRelay<CalendarViewAction>
    val selectedDates: Array<LocalDate>
    fun getDateState(date: LocalDate): DateState
    fun onDateSelect(date: LocalDate, row: Int, column: Int)
}
