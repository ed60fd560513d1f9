package ru.cyvatix.screen.pricecalendar

import com.hannesdorfmann.mosby.mvp.MvpView
import com.ixdelia.ui.calendar.factory.CalendarDayItemFactory
import com.ixdelia.ui.calendar.selector.CalendarDateSelector
import org.threeten.bp.LocalDate

/**
 * The price calendar: the months to pick dates in, with a day's price (or whether it can be
 * picked) drawn by the item factory, and the search button.
 */
interface PriceCalendarView : MvpView {

    fun initCalendar(
        currentMonth: LocalDate?,
        selectedDate: LocalDate?,
        dateSelector: CalendarDateSelector,
        calendarDayItemFactory: CalendarDayItemFactory<*, *>?
    )

    fun setSearchButtonText(text: String?)

    fun setSearchEnabled(enabled: Boolean)

    /** Redraws the days, e.g. after prices load. */
    fun updateCalendar()

    /** What the view sends to the presenter besides the calendar's own actions. */
    sealed class Action {
        object OnSearchClicked : Action()
    }
}
