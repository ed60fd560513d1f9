package ru.cyvatix.screen.calendar.view

import androidx.annotation.StringRes
import com.hannesdorfmann.mosby.mvp.MvpView
import ru.cyvatix.screen.calendar.objects.CalendarPricesModel
import java.util.Date

/**
 * The date picker: its months (with the lowest prices of the days when known), the dates chosen
 * and the title saying what is being chosen.
 */
interface CalendarPickerMvpView : MvpView {

    fun loadCalendar(
        calendarType: Int,
        firstCalendarDate: Date,
        lastCalendarDate: Date,
        currentDate: Date?,
        selectedDates: List<Date>,
        showMinPricesFaq: Boolean,
        showFap: Boolean,
        calendarPricesModel: CalendarPricesModel,
        withMinPrices: Boolean,
        passengersCount: Int,
        isReturnEnabled: Boolean,
        goToCurrentDate: Boolean
    )

    fun highlightDates(pricesModel: CalendarPricesModel)

    fun selectDates(selectedDates: List<Date>)

    fun setHeaderTitle(@StringRes titleId: Int)

    /** Redraws the months, e.g. after prices arrived. */
    fun updateCalendar()
}
