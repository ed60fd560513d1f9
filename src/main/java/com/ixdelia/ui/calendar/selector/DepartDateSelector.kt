/*
 * Keeps one chosen date: each tap replaces it, and only that date reports SELECTED_SINGLE. Every
 * tap pushes an OnDateSelected action to externalActions.
 */
package com.ixdelia.ui.calendar.selector

import com.jakewharton.rxrelay2.PublishRelay
import com.ixdelia.ui.calendar.CalendarViewAction
import com.ixdelia.ui.calendar.model.DateState
import org.threeten.bp.LocalDate

open class DepartDateSelector(
        var date: LocalDate?,
        override val externalActions: PublishRelay<CalendarViewAction>) : CalendarDateSelector {

    override fun getDateState(date: LocalDate): DateState {
        return if (this.date == date) DateState.SELECTED_SINGLE else DateState.DEFAULT
    }

    /**
     * Empty when no date is chosen, otherwise exactly one element.
     */
    override val selectedDates: Array<LocalDate> get() = date?.let { arrayOf(it) } ?: emptyArray()

    override fun onDateSelect(date: LocalDate, row: Int, column: Int) {
        this.date = date
        // Compares with the device's current day minus one, so a tap on 4 June made on 5 June is
        // flagged as yesterday.
        val isYesterday = date == LocalDate.now().minusDays(1)
        externalActions.accept(CalendarViewAction.OnDateSelected(date, row, column, isYesterday))
    }
}
