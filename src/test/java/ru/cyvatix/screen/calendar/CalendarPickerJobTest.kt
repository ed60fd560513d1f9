/*
 * Picks the route on MainActivity's simple search form by posting airport selections on the app
 * event bus, then opens the calendar overlay by clicking the departure date. Month views and day
 * cells are found inside the calendar's RecyclerView after forcing measure and layout. Prices and
 * storage run partly off the main thread, so settle alternates advancing the main looper with real
 * sleeps until a condition holds. After the departure and return picks it checks the form's labels
 * and the stored search segments.
 */
package ru.cyvatix.screen.calendar

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import cyvatix.common.places.service.autocomplete.entity.PlaceAutocompleteItem
import ru.bruimafia.officialtickets.R
import ru.cyvatix.di.AppComponent
import ru.cyvatix.screen.airportselector.events.AirportSelectedEvent
import ru.cyvatix.screen.calendar.view.CalendarPickerFragment
import ru.cyvatix.screen.calendar.view.MonthView
import ru.cyvatix.screen.searchform.simple.view.SimpleSearchView
import ru.cyvatix.test.AppTestRunner
import ru.cyvatix.ui.activity.MainActivity
import java.time.Duration
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Choosing dates on the flights calendar from the search form: the month shows the prices of the stand-in's price
 * calendar (stubs/standin), a departure day (the form shows it at once) then a return day are picked, and the form
 * gets both dates.
 */
@RunWith(AppTestRunner::class)
class CalendarPickerJobTest {

    /**
     * Up to 100 rounds, each advancing the looper clock 50 ms and sleeping 20 ms of real time for
     * background threads. It returns early when done() holds and never fails on timeout; the
     * default condition simply waits all rounds.
     */
    private fun settle(done: () -> Boolean = { false }) {
        repeat(100) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); if (done()) return; Thread.sleep(20) }
    }

    /**
     * Depth-first, root included; returns the first view of the type or null.
     */
    private fun <T : View> find(root: View, type: Class<T>): T? {
        if (type.isInstance(root)) return type.cast(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), type)?.let { return it }
        return null
    }

    /**
     * Posts the event the airport selector would send: a city whose code, city code and name are
     * all `code`. The requestCode must match the one the simple search form listens for.
     */
    private fun pick(code: String, pickerType: Int) {
        val place = PlaceAutocompleteItem.Builder().type("city").code(code).cityCode(code).name(code).build()
        AppComponent.appComponent.eventBus().post(AirportSelectedEvent.Builder().apply {
            placeData = place; airportPickerType = pickerType; requestCode = "simple_search_request_code"
        }.build())
    }

    /** The month view of [date] in the calendar that starts at [first]. */
    private fun month(picker: RecyclerView, first: LocalDate, date: LocalDate): MonthView {
        // Months between the two dates give the adapter position, e.g. first 2030-11, date
        // 2031-02: (2031*12+2) − (2030*12+11) = 24374 − 24371 = 3.
        val position = (YearMonth.from(date).let { it.year * 12 + it.monthValue } - YearMonth.from(first).let { it.year * 12 + it.monthValue })
        picker.scrollToPosition(position)
        // The list binds no items until it is measured and laid out; after scrollToPosition this
        // layout binds the target month, so the view holder lookup finds it.
        picker.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
        picker.layout(0, 0, 1000, 3000)
        return picker.findViewHolderForAdapterPosition(position)!!.itemView as MonthView
    }

    private fun cell(month: MonthView, date: LocalDate): TextView {
        val cells = mutableListOf<TextView>()
        // Collects every TextView whose text is the day number; single() throws unless the grid
        // has exactly one.
        fun walk(v: View) { if (v is TextView && v.text == date.dayOfMonth.toString()) cells += v; if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i)) }
        walk(month.findViewById(R.id.calendar_grid))
        return cells.single()
    }

    /** The month shows the average of the day prices that the stand-in's price calendar computed for MOW-LED. */
    private fun assertAveragePrice(month: () -> MonthView) {
        // Prices arrive asynchronously. The lambda refetches the month view on each check, because
        // it may be rebound meanwhile.
        settle { month().findViewById<TextView>(R.id.avg_price).visibility == View.VISIBLE }
        val average = month().findViewById<TextView>(R.id.avg_price)
        assertEquals(View.VISIBLE, average.visibility)
        // Expects "Average price $" followed by digits and commas; on failure the message is the
        // shown text.
        assertTrue(average.text.toString(), average.text.matches(Regex("Average price \\$[\\d,]+")))
    }

    @Test
    fun picksDepartureAndReturnDaysWithPricesShown() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        val app = AppComponent.appComponent
        val form = find(activity.window.decorView, SimpleSearchView::class.java)!!
        // Destination and origin chosen before any date; settle lets the form take both.
        pick("MOW", 302); pick("LED", 301)
        settle()

        // Departure 40 days ahead and return a week after it, so the two usually fall in different
        // months.
        val depart = LocalDate.now().plusDays(40)
        val back = depart.plusDays(7)

        form.findViewById<View>(R.id.departureDateView).performClick()
        val router = app.appRouter()
        settle { router.currentOverlay() is CalendarPickerFragment }
        val calendar = router.currentOverlay() as CalendarPickerFragment
        val picker = calendar.requireView().findViewById<RecyclerView>(R.id.calendarPickerView)
        // The calendar's first preselected date, converted to a day in the system zone to find the
        // month that shows prices.
        val selected = calendar.createPresenter().interactor.selectedDates.first()
        val selectedDay = selected.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
        assertAveragePrice { month(picker, LocalDate.now(), selectedDay) }

        // The departure calendar counts months from today's month.
        cell(month(picker, LocalDate.now(), depart), depart).performClick()
        settle()
        // the form follows at once: the new departure day, and a return moved past it
        fun shown(id: Int) = form.findViewById<View>(id).findViewById<TextView>(R.id.tvDate).text.toString()
        fun label(date: LocalDate) = date.format(DateTimeFormatter.ofPattern("d MMMM", Locale.getDefault()))
        assertTrue(shown(R.id.departureDateView), shown(R.id.departureDateView).startsWith(label(depart)))
        assertTrue(shown(R.id.returnDateView), shown(R.id.returnDateView).startsWith(label(depart.plusDays(1))))
        // Picking departure switches the same overlay to the return calendar.
        assertEquals(1, calendar.createPresenter().calendarType) // the return calendar, with its own prices
        // The return calendar counts months from the departure month, so positions are computed
        // from depart.
        assertAveragePrice { month(picker, depart, back) }
        cell(month(picker, depart, back), back).performClick()
        // the form stores the picked day on a background thread, then shows it
        settle { router.currentOverlay() !is CalendarPickerFragment && shown(R.id.returnDateView).startsWith(label(back)) }

        // Dates are stored as ISO strings, which LocalDate.toString also produces (yyyy-MM-dd).
        val segments = app.searchParamsStorage().getSimpleSearchParams(".search").segments
        assertEquals(listOf(depart.toString(), back.toString()), segments.map { it.date })
    }
}
