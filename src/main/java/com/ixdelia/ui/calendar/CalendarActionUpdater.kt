/*
 * Rebinds the calendar at once on every action, whatever its type.
 */
package com.ixdelia.ui.calendar

private class CalendarActionUpdater(
    private val calendarView: CalendarView
) : (CalendarViewAction) -> Unit {

    override fun invoke(action: CalendarViewAction) {
        calendarView.update(immediately = true)
    }
}
