/*
 * Lets only date and range selections through, for example ahead of SelectionCoordinatesRecorder.
 */
package com.ixdelia.ui.calendar

import io.reactivex.functions.Predicate

private object SelectionActionFilter : Predicate<CalendarViewAction> {

    override fun test(action: CalendarViewAction): Boolean {
        if (action is CalendarViewAction.OnDateSelected || action is CalendarViewAction.OnRangeSelected) {
            return true
        }

        return false
    }
}
