/*
 * Builds day models for the price calendar by taking the default day item and attaching a price
 * looked up for its date. Every model it creates is a DayPriceItem, and every view is a
 * DayPriceView, which is the only model type that view accepts.
 */
package ru.cyvatix.screen.pricecalendar.calendar.day

import android.content.Context
import com.ixdelia.ui.calendar.CalendarSettings
import com.ixdelia.ui.calendar.factory.CalendarDayItemFactory
import com.ixdelia.ui.calendar.factory.DefaultCalendarDayItemFactory
import com.ixdelia.ui.calendar.model.BaseCalendarDayModel
import com.ixdelia.ui.calendar.view.BaseCalendarDayView
import org.threeten.bp.LocalDate
import org.threeten.bp.Month
import ru.cyvatix.screen.pricecalendar.model.PriceInfo

class PriceCalendarDayItemFactory(
    private val priceInfoProvider: (date: LocalDate) -> PriceInfo?
) : CalendarDayItemFactory<BaseCalendarDayModel, BaseCalendarDayView> {
    /**
     * Supplies the base day item, with its visibility, enable state and date selector.
     */
    private val defaultFactory = DefaultCalendarDayItemFactory()

    override fun createModel(
        date: LocalDate,
        month: Month,
        calendarSettings: CalendarSettings,
        dayIndex: Int
    ): BaseCalendarDayModel {
        val model =
            defaultFactory.createModel(date, month, calendarSettings, dayIndex)
        // The provider is called once per day model; a null result leaves that day without a
        // price.
        return DayPriceItem(model, priceInfoProvider.invoke(date))
    }

    override fun createView(context: Context): BaseCalendarDayView {
        return DayPriceView(context)
    }
}
