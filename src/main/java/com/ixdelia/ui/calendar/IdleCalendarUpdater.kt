/*
 * Consumes Units from updateEventStream and rebinds the whole calendar only while it is idle;
 * events that arrive during scrolling are dropped.
 */
package com.ixdelia.ui.calendar

import androidx.recyclerview.widget.RecyclerView

private class IdleCalendarUpdater(
    private val calendarView: CalendarView
) : (Unit) -> Unit {

    override fun invoke(event: Unit) {
        if (calendarView.currentScrollState.get() == RecyclerView.SCROLL_STATE_IDLE) {
            calendarView.update(immediately = true)
        }
    }
}
