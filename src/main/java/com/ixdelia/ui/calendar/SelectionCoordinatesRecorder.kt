/*
 * Stores the x and y of each date or range selection on CalendarView. The bottom padding setter
 * later uses the y value to decide whether to scroll; other actions are ignored.
 */
package com.ixdelia.ui.calendar

import io.reactivex.functions.Consumer

private class SelectionCoordinatesRecorder(
    private val calendarView: CalendarView
) : Consumer<CalendarViewAction> {

    override fun accept(action: CalendarViewAction) {
        when (action) {
            is CalendarViewAction.OnDateSelected -> calendarView.lastSelectedDateCoordinates =
                action.x to action.y
            is CalendarViewAction.OnRangeSelected -> {
                calendarView.lastSelectedDateCoordinates = action.x to action.y
            }
            else -> Unit
        }
    }
}
