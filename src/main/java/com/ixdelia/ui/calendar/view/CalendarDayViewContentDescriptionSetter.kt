/*
 * Sets a view's content description to the day's date, written as day of month, month display
 * name, then year.
 */
package com.ixdelia.ui.calendar.view

import android.view.View
import com.ixdelia.ui.calendar.model.DayItem
import okio.getDisplayName

object CalendarDayViewContentDescriptionSetter {
    @JvmStatic
    fun addDateContentDescription(item: DayItem, view: View) {
        val desc = "${item.date.dayOfMonth} ${item.date.month.getDisplayName()} ${item.date.year}"
        view.contentDescription = desc
    }
}
