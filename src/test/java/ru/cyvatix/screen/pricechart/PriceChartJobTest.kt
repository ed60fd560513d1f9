/*
 * Runs a real one-way MOW-LED search from the main activity's form, then opens the price chart as
 * a modal bottom sheet for that route and departure day. Two calendar entries are written into the
 * chart repository's cache: 9000 for the departure day and 7000 for two days later. The
 * start-search button must show the chosen day's price, and picking the other day on the departure
 * chart must reprice it. Tapping the button must rewrite the stored search date, close the sheet
 * and open a new waiting screen.
 */
package ru.cyvatix.screen.pricechart

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cyvatix.common.places.service.autocomplete.entity.PlaceAutocompleteItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.threeten.bp.LocalDate
import ru.bruimafia.officialtickets.R
import ru.cyvatix.api.minprices.`object`.PriceCalendarItem
import ru.cyvatix.di.AppComponent
import ru.cyvatix.screen.airportselector.events.AirportSelectedEvent
import ru.cyvatix.screen.pricechart.chart.PriceChartView
import ru.cyvatix.screen.pricechart.model.PriceChartParams
import ru.cyvatix.screen.pricechart.model.PriceChartSource
import ru.cyvatix.screen.pricechart.model.toRequestParams
import ru.cyvatix.screen.searchform.simple.view.SimpleSearchView
import ru.cyvatix.screen.searching.SearchingFragment
import ru.cyvatix.screen.searching.SimpleSearchingFragment
import ru.cyvatix.search.SearchStatus
import ru.cyvatix.test.AppTestRunner
import ru.cyvatix.ui.activity.MainActivity
import ru.cyvatix.utils.PriceUtil
import java.time.Duration

/**
 * Price chart, as the search progress screen opens it for the running one-way search: the remembered prices of the
 * route price the search button for the chosen day, a day chosen on the chart reprices it, and the button searches that day.
 */
@RunWith(AppTestRunner::class)
class PriceChartJobTest {

    /**
     * Each round advances the looper 50 ms and sleeps 20 ms. Unlike a throwing wait, it returns
     * quietly after 100 rounds, so the asserts that follow report any failure. With the default
     * condition it always runs all rounds, about 5 s of looper time.
     */
    private fun settle(done: () -> Boolean = { false }) {
        repeat(100) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); if (done()) return; Thread.sleep(20) }
    }

    /**
     * Posts on the app's event bus the selection event a picker would send. The item's type is
     * city and its code, city code and name all equal the given code. The request code routes it
     * to the simple search form.
     */
    private fun pick(code: String, pickerType: Int) {
        val place = PlaceAutocompleteItem.Builder().type("city").code(code).cityCode(code).name(code).build()
        AppComponent.appComponent.eventBus().post(AirportSelectedEvent.Builder().apply {
            placeData = place; airportPickerType = pickerType; requestCode = "simple_search_request_code"
        }.build())
    }

    /**
     * Gives the active network the INTERNET capability through Robolectric shadows, so the app
     * sees itself as online before the activity starts.
     */
    private fun online() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /**
     * Depth-first search that checks the root first, then the children in order, and returns the
     * first view of the type, or null.
     */
    private fun <T : View> find(root: View, type: Class<T>): T? {
        if (type.isInstance(root)) return type.cast(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), type)?.let { return it }
        return null
    }

    @Test
    fun rememberedPricesPriceTheChosenDayAndStartItsSearch() {
        online()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        val app = AppComponent.appComponent
        val form = find(activity.window.decorView, SimpleSearchView::class.java)!!
        // Fills both ends of the form, MOW with picker type 302 and LED with 301, then settles so
        // each pick is stored.
        pick("MOW", 302); pick("LED", 301)
        settle()
        // A second of looper time passes before the search button is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        form.findViewById<View>(ru.cyvatix.core.R.id.searchButton).performClick()
        // Waiting for Searching ensures the chart opens while the search is still running.
        settle { app.searchDashboard().searchStatus is SearchStatus.Searching }

        // the chart as the search progress screen opens it, for the running one-way search
        val depart = LocalDate.parse(app.searchParamsRepository().get().segments.first().date)
        val other = depart.plusDays(2)
        // Same route and departure day as the running search, with null after the date. The return
        // chart is expected to stay hidden, as checked below.
        val params = PriceChartParams("MOW", "LED", depart, null, false, false, PriceChartSource.WAITING)
        // Stored under the key these params produce through toRequestParams(false), so the chart
        // finds them. The prices 9000 and 7000 are the values the button is later matched against.
        app.priceChartRepository().cache.set(params.toRequestParams(false), listOf(
            PriceCalendarItem(true, depart.toString(), "LED", 600, 90, "MOW", null, true, 9000, 0),
            PriceCalendarItem(true, other.toString(), "LED", 600, 90, "MOW", null, true, 7000, 0)))
        // Opened the same way the search progress screen opens it, as a modal bottom sheet over
        // the running search.
        val chart = PriceChartFragment.create(params)
        app.appRouter().openModalBottomSheet(chart)
        settle()
        val root = chart.requireView()
        val button = root.findViewById<TextView>(R.id.btnStartSearch)
        // The button text is uppercase, so the formatted price is uppercased before the
        // containment check.
        fun priced(price: Long) = button.text.contains(PriceUtil.formatPriceWithCurrency(price).uppercase())
        // Settles until the departure day's 9000 shows.
        settle { priced(9000) }
        assertTrue(button.text.toString(), priced(9000))
        assertEquals(View.GONE, root.findViewById<View>(R.id.returnChart).visibility)

        // a column of the departure chart is chosen
        root.findViewById<PriceChartView>(R.id.departureChart).onDateSelected!!.invoke(other)
        // After the departure chart's date callback picks the later day, the button must show that
        // day's 7000.
        settle { priced(7000) }
        assertTrue(button.text.toString(), priced(7000))

        // Kept so the screen after the tap can be checked by identity to be a different instance.
        val waiting = app.appRouter().currentScreen()
        // A second of looper time passes before the button tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        button.performClick()
        settle { app.searchParamsRepository().get().segments.first().date == other.toString() }
        // The search now has exactly one segment, dated on the picked day.
        assertEquals(listOf(other.toString()), app.searchParamsRepository().get().segments.map { it.date })
        // The sheet must be removed from its manager.
        settle { !chart.isAdded }
        assertFalse("chart closed", chart.isAdded)
        val screen = app.appRouter().currentScreen()
        // Either searching fragment type is accepted, as long as it is not the instance shown
        // before the tap.
        assertTrue("new waiting screen: $screen", screen !== waiting && (screen is SimpleSearchingFragment || screen is SearchingFragment))
    }
}
