package com.ixdelia.ui.calendar.view

import com.ixdelia.ui.calendar.model.BaseCalendarDayModel

/**
 * A view that shows one day cell.
 */
interface BaseCalendarDayView {

    fun bind(model: BaseCalendarDayModel)
}
