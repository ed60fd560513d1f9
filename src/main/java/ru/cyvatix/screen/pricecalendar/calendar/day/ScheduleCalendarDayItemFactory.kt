/*
 * Builds day models for the schedule calendar, where a date can be picked only if the availability
 * provider allows it. It starts from the default day item, rebuilds it with the enable state taken
 * from the availability provider, and attaches the price for the date. Its views are DayPriceView,
 * so these days are drawn the same way as in the price calendar.
 */
package ru.cyvatix.screen.pricecalendar.calendar.day

import android.content.Context
import com.ixdelia.ui.calendar.CalendarSettings
import com.ixdelia.ui.calendar.factory.CalendarDayItemFactory
import com.ixdelia.ui.calendar.factory.DefaultCalendarDayItemFactory
import com.ixdelia.ui.calendar.model.BaseCalendarDayModel
import com.ixdelia.ui.calendar.model.DayItem
import com.ixdelia.ui.calendar.view.BaseCalendarDayView
import org.threeten.bp.LocalDate
import org.threeten.bp.Month
import ru.cyvatix.screen.pricecalendar.model.PriceInfo

class ScheduleCalendarDayItemFactory(
    private val priceInfoProvider: (date: LocalDate) -> PriceInfo?,
    private val dateAvailabilityProvider: (date: LocalDate) -> Boolean
) : CalendarDayItemFactory<BaseCalendarDayModel, BaseCalendarDayView> {
    private val defaultFactory = DefaultCalendarDayItemFactory()

    override fun createModel(
        date: LocalDate,
        month: Month,
        calendarSettings: CalendarSettings, positionInWeek: Int
    ): BaseCalendarDayModel {
        val model = defaultFactory.createModel(date, month, calendarSettings, positionInWeek)
        // The provider fully decides the enable state: true gives ENABLED and false gives
        // DISABLED, whatever the default factory set.
        val enableState = if (dateAvailabilityProvider.invoke(model.date))
            DayItem.EnableState.ENABLED
        else
            DayItem.EnableState.DISABLED
        // A new DayItem is made because only the enable state changes; date, visibility, position
        // in the week and date selector are copied from the default model.
        return DayPriceItem(DayItem(model.date, enableState, model.isVisible,
            model.positionInWeek, model.dateSelector),
            priceInfoProvider.invoke(date))
    }

    override fun createView(context: Context): BaseCalendarDayView {
        return DayPriceView(context)
    }
}
