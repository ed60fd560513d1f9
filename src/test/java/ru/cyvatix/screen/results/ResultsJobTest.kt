package ru.cyvatix.screen.results

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sun.net.httpserver.HttpServer
import cyvatix.common.places.service.autocomplete.entity.PlaceAutocompleteItem
import cyvatix.flights.search.ticket.presentation.TicketFragment
import java.net.InetSocketAddress
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import ru.bruimafia.officialtickets.R
import ru.cyvatix.di.AppComponent
import ru.cyvatix.screen.airportselector.events.AirportSelectedEvent
import ru.cyvatix.screen.browser.BrowserActivity
import ru.cyvatix.screen.results.fragment.ResultsFragment
import ru.cyvatix.screen.searchform.simple.view.SimpleSearchView
import ru.cyvatix.test.AppTestRunner
import ru.cyvatix.search.SearchStatus
import ru.cyvatix.ui.activity.MainActivity

/**
 * Results list, from the launcher: the search form starts a search against a local search server (the app's
 * own dev setting for the search host), the results screen lists the tickets cheapest first with their
 * stopovers, and a tap on a ticket opens the ticket page (segments, stopover, baggage). Buying asks the same
 * server for the agency's click and opens its page in the in-app browser; a filter set on the filter screen
 * narrows the list. The places the tickets name come from the app's bundled places database.
 */
@RunWith(AppTestRunner::class)
class ResultsJobTest {

    private val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
    private var dates = listOf<String>()

    private fun flight(from: String, to: String, number: String, date: Int, hour: Int = 10) =
        """{"departure":"$from","arrival":"$to","departure_date":"D$date","departure_time":"${"%02d".format(hour)}:00","arrival_date":"D$date",
            "arrival_time":"${"%02d".format(hour)}:30","operating_carrier":"SU","number":"$number","duration":30}"""

    /** A round trip (back LED-SVO) sold by agency 11, one 23 kg bag on each flight. */
    private fun proposal(sign: String, price: Int, vararg outbound: String) = """{"sign":"$sign",
        "segment":[{"flight":[${outbound.joinToString(",")}]},{"flight":[${flight("LED", "SVO", "30", 1)}]}],
        "terms":{"11":{"o$sign":{"url":1,"unified_price":$price,"price":$price,"currency":"rub",
            "flights_baggage":[[${outbound.joinToString(",") { "\"1PC23\"" }}],["1PC23"]]}}},
        "validating_carrier":"SU","segment_durations":[${30 * outbound.size},30]}"""

    private fun serve() {
        server.createContext("/v1/flight_search") { ex ->
            dates = Regex("\\d{4}-\\d{2}-\\d{2}").findAll(ex.requestBody.readBytes().decodeToString()).map { it.value }.toList()
            reply(ex, """{"search_id":"s1","currency_rates":{"rub":1.0,"usd":90.0},"segments":[
                {"origin":"MOW","destination":"LED","date":"D0"},{"origin":"LED","destination":"MOW","date":"D1"}]}""")
        }
        server.createContext("/v1/flight_search_results") { ex ->
            val direct = proposal("direct", 5000, flight("SVO", "LED", "20", 0))
            val cheap = proposal("cheap", 3000, flight("SVO", "KZN", "10", 0, 7), flight("KZN", "LED", "11", 0))
            reply(ex, """[{"search_id":"s1","status":"ready_to_display","proposals":[$direct,$cheap],
                "gates_info":{"11":{"id":11,"label":"Agency One"}},"airlines":{"SU":{"name":"Aeroflot"}},
                "airports":{"SVO":{"name":"Sheremetyevo","city_code":"MOW"},"LED":{"name":"Pulkovo","city_code":"LED"},
                "KZN":{"name":"Kazan","city_code":"KZN"}}}]""")
        }
        server.createContext("/v1/searches/s1/clicks/1") { ex ->
            reply(ex, """{"click_id":7,"gate_id":"11","method":"get","url":"http://localhost:${server.address.port}/agency?offer=1"}""")
        }
        server.start()
        AppComponent.appComponent.devSettings().customSearchHost.set("http://localhost:${server.address.port}/")
    }

    private fun reply(ex: com.sun.net.httpserver.HttpExchange, body: String) {
        val text = body.replace("D0", dates[0]).replace("D1", dates[1])
        ex.sendResponseHeaders(200, 0)
        ex.responseBody.use { it.write(text.toByteArray()) }
    }

    @After
    fun stop() = server.stop(0)

    private fun <T : View> find(root: View, type: Class<T>): T? {
        if (type.isInstance(root)) return type.cast(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), type)?.let { return it }
        return null
    }

    private fun texts(v: View, id: Int): List<String> = when {
        v is TextView && v.id == id -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it), id) }
        else -> emptyList()
    }

    private fun settle(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(30)
        }
    }

    private fun pick(code: String, pickerType: Int) {
        val place = PlaceAutocompleteItem.Builder().type("city").code(code).cityCode(code).name(code).build()
        AppComponent.appComponent.eventBus().post(AirportSelectedEvent.Builder().apply {
            placeData = place
            airportPickerType = pickerType
            requestCode = "simple_search_request_code"
        }.build())
    }

    private fun layout(activity: MainActivity) = activity.window.decorView.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 2000)
    }

    /** Online, searches MOW-LED from the launcher's form and returns the results screen with its list laid out. */
    private fun search(): Pair<MainActivity, ResultsFragment> {
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        serve()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle { true }
        pick("MOW", 302)
        pick("LED", 301)
        settle { true }
        val form = find(activity.window.decorView, SimpleSearchView::class.java)!!
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        form.findViewById<View>(ru.cyvatix.core.R.id.searchButton).performClick()
        val router = AppComponent.appComponent.appRouter()
        settle { router.currentScreen() is ResultsFragment }
        val results = router.currentScreen() as ResultsFragment
        // until the search has finished and both tickets are laid out in the list
        settle {
            layout(activity)
            AppComponent.appComponent.searchDashboard().searchStatus is SearchStatus.Finished &&
                results.requireView().findViewById<RecyclerView>(R.id.recyclerView).childCount == 2
        }
        layout(activity)
        return activity to results
    }

    @Test
    fun searchListsTicketsCheapestFirstAndATapOpensTheTicket() {
        val (_, results) = search()
        val list = results.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(2, list.childCount)
        // Online with tickets found: neither the offline banner nor the nothing-found placeholder shows.
        assertEquals(View.GONE, results.requireView().findViewById<View>(R.id.noInternetView).visibility)
        assertEquals(View.GONE, results.requireView().findViewById<View>(R.id.noResultsView).visibility)
        assertEquals(listOf("$33"), texts(list.getChildAt(0), R.id.tvPrice))
        assertEquals(listOf("$56"), texts(list.getChildAt(1), R.id.tvPrice))
        assertTrue(texts(list.getChildAt(0), R.id.tvSegmentStopOvers).first().startsWith("KZN"))

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        list.getChildAt(0).performClick()
        val router = AppComponent.appComponent.appRouter()
        settle { router.currentScreen() is TicketFragment }
        assertTrue("screen: ${router.currentScreen()}", router.currentScreen() is TicketFragment)
    }

    /** Opens the cheapest ticket from the results list and returns its page, laid out. */
    private fun openTicket(activity: MainActivity, results: ResultsFragment): TicketFragment {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        results.requireView().findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0).performClick()
        val router = AppComponent.appComponent.appRouter()
        settle { router.currentScreen() is TicketFragment }
        // until the page lists its flights
        settle { layout(activity); allTexts((router.currentScreen() as TicketFragment).requireView()).contains("Buy for $33") }
        layout(activity)
        return router.currentScreen() as TicketFragment
    }

    private fun allTexts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { allTexts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun ticketPageShowsSegmentsTransferAndBaggage() {
        val (activity, results) = search()
        val ticket = openTicket(activity, results).requireView()

        val shown = allTexts(ticket.findViewById(R.id.rvTicketDetails))
        assertTrue(shown.toString(), shown.containsAll(listOf("Moscow — Saint Petersburg", "Saint Petersburg — Moscow", "Flight 30 min", "Stopover in Kazan", "2 h 30 min", "23 kg per person")))
        assertEquals(listOf("Sheremetyevo, SVO", "Kazan, KZN", "Kazan, KZN", "Pulkovo, LED", "Pulkovo, LED", "Sheremetyevo, SVO"),
            shown.filter { it.matches(Regex("[A-Z][a-z]+, [A-Z]{3}")) })
        assertEquals("Buy for $33", ticket.findViewById<TextView>(R.id.btnBuy).text.toString())
    }

    @Test
    fun buyOpensTheAgencyPageInTheBrowser() {
        val (activity, results) = search()
        openTicket(activity, results).requireView().findViewById<View>(R.id.btnBuy).performClick()
        settle { shadowOf(activity).peekNextStartedActivity() != null }
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(BrowserActivity::class.java.name, intent.component!!.className)

        val browser = Robolectric.buildActivity(BrowserActivity::class.java, intent).setup().get()
        var web: WebView? = null
        settle { web = find(browser.window.decorView, WebView::class.java); web?.let { shadowOf(it).lastLoadedUrl } != null }
        assertEquals("http://localhost:${server.address.port}/agency?offer=1", shadowOf(web!!).lastLoadedUrl)
    }

    @Test
    fun aFilterSetOnTheFilterScreenNarrowsTheList() {
        val (activity, results) = search()
        results.requireView().findViewById<ViewGroup>(R.id.fapActions).getChildAt(0).performClick()
        val router = AppComponent.appComponent.appRouter()
        settle { router.currentOverlay() != null }
        layout(activity)
        val filters = router.currentOverlay()!!.requireView()
        filters.findViewById<View>(R.id.rlFiltersList).let { list ->
            find(list, CheckBox::class.java)!!.let { assertEquals("Direct only", it.text.toString()); it.performClick() }
        }
        val apply = filters.findViewById<TextView>(R.id.btnApply)
        settle { apply.text.toString() == "Show 1 ticket" }
        assertEquals("Show 1 ticket", apply.text.toString())
        apply.performClick()
        settle { router.currentOverlay() == null }
        val list = results.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        settle { layout(activity); texts(list, R.id.tvPrice) == listOf("$56") }
        assertEquals(listOf("$56"), texts(list, R.id.tvPrice))
    }
}
