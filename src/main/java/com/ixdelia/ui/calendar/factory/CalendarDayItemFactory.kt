package com.ixdelia.ui.calendar.factory

import android.content.Context
import com.ixdelia.ui.calendar.CalendarSettings
import com.ixdelia.ui.calendar.model.BaseCalendarDayModel
import com.ixdelia.ui.calendar.view.BaseCalendarDayView
import org.threeten.bp.LocalDate
import org.threeten.bp.Month

/**
 * Makes the model and the view of the day cells; dayIndex is the cell's place in its week row.
 */
interface CalendarDayItemFactory<M : BaseCalendarDayModel, V : BaseCalendarDayView> {

    fun createModel(date: LocalDate, month: Month, calendarSettings: CalendarSettings, dayIndex: Int): M

    fun createView(context: Context): V
}
