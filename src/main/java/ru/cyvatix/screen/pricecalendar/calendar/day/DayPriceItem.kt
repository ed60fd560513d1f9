/*
 * Pairs a calendar day model with the price for that day, or null when there is none.
 */
package ru.cyvatix.screen.pricecalendar.calendar.day

import com.ixdelia.ui.calendar.model.BaseCalendarDayModel
import com.ixdelia.ui.calendar.model.DayItem
import ru.cyvatix.screen.pricecalendar.model.PriceInfo

data class DayPriceItem(
    val dayInfo: DayItem,
    val priceInfo: PriceInfo?
) : BaseCalendarDayModel
