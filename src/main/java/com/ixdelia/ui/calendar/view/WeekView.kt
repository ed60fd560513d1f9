package com.ixdelia.ui.calendar.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.ixdelia.ui.calendar.CalendarSettings
import com.ixdelia.ui.calendar.factory.CalendarDayItemFactory

/**
 * One row of seven day cells; the month delegate adds the cells and binds them.
 */
class WeekView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    lateinit var calendarSettings: CalendarSettings

    lateinit var dayItemFactory: CalendarDayItemFactory<*, *>
}
