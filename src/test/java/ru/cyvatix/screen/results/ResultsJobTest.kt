package ru.cyvatix.screen.results

import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.os.Parcelable
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cyvatix.common.places.service.autocomplete.entity.PlaceAutocompleteItem
import cyvatix.flights.search.ticket.presentation.TicketFragment
import cyvatix.flights.search.ticket.presentation.widget.ItineraryView
import cyvatix.flights.search.travelrestrictions.uncertainlayover.widget.UncertainLayoverView
import cyvatix.flights.search.travelrestrictions.uncertainlayover.widget.UncertainLayoverViewState
import cyvatix.shared.places.CountryCode
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities
import ru.bruimafia.officialtickets.R
import ru.cyvatix.di.AppComponent
import ru.cyvatix.screen.airportselector.events.AirportSelectedEvent
import ru.cyvatix.db.objects.PersonalInfo
import ru.cyvatix.repositories.filters.domain.simple.SimpleSearchHeadFilter
import ru.cyvatix.screen.browser.BrowserActivity
import ru.cyvatix.screen.purchasebrowser.passengers.PassengersBottomSheetAdapter
import ru.cyvatix.screen.results.fragment.ResultsFragment
import ru.cyvatix.screen.searchform.simple.view.SimpleSearchView
import ru.cyvatix.test.AppTestRunner
import ru.cyvatix.search.SearchStatus
import ru.cyvatix.ui.activity.MainActivity
import standin.StandInServer

/** The first view of [type] in [root]'s tree. */
internal fun <T : View> find(root: View, type: Class<T>): T? {
    if (type.isInstance(root)) return type.cast(root)
    if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), type)?.let { return it }
    return null
}

/** The texts of the views with [id] in [v]'s tree. */
internal fun texts(v: View, id: Int): List<String> = when {
    v is TextView && v.id == id -> listOf(v.text.toString())
    v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it), id) }
    else -> emptyList()
}

/**
 * Results list, from the launcher: the search form searches MOW-LED through the stand-in flight engine (stubs/standin,
 * at the app's own engine host), the results screen lists the tickets it computed, cheapest first, with their
 * stopovers, and a tap on a ticket opens the ticket page (segments, stopover, baggage). Buying asks the same engine for
 * the agency's click and opens the agency's page in the in-app browser; a filter set on the filter screen narrows the
 * list, and Clear on the "Filters are on" card brings every ticket back. The places the tickets name come from the
 * app's bundled places database.
 */
@RunWith(AppTestRunner::class)
class ResultsJobTest {

    /** Runs the main looper until [done]; the search's polls take real time, so it gives them up to about a minute. */
    private fun settle(done: () -> Boolean) {
        repeat(1000) {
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
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val form = find(activity.window.decorView, SimpleSearchView::class.java)!!
        // the form loads, and stores each pick, on a background thread: a user picks once the form shows the last step
        settle { texts(form, R.id.tvDate).any { it.isNotEmpty() } }
        pick("MOW", 302)
        settle { "MOW" in texts(form, R.id.tvDirectionIata) }
        pick("LED", 301)
        settle { "LED" in texts(form, R.id.tvDirectionIata) }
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

    private fun prices(list: RecyclerView) = texts(list, R.id.tvPrice)

    private lateinit var controller: ActivityController<MainActivity>

    @Test
    fun searchListsTicketsCheapestFirstAndATapOpensTheTicket() {
        val (activity, results) = search()
        val list = results.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(2, list.childCount)
        // Online with tickets found: neither the offline banner nor the nothing-found placeholder shows.
        assertEquals(View.GONE, results.requireView().findViewById<View>(R.id.noInternetView).visibility)
        assertEquals(View.GONE, results.requireView().findViewById<View>(R.id.noResultsView).visibility)
        // the direct ticket, then the one with a stop in Kazan (the longer way costs more)
        val dollars = prices(list).map { it.removePrefix("$").replace(",", "").toInt() }
        assertTrue("prices: $dollars", dollars[0] < dollars[1])
        assertTrue(texts(list.getChildAt(1), R.id.tvSegmentStopOvers).first().startsWith("KZN"))

        // The route bar opens the form sheet; Back closes it and its form goes, so opened again it holds one form,
        // also when the screen was recreated (as a turn does) while the sheet was open
        val router = AppComponent.appComponent.appRouter()
        val sheet = { controller.get().findViewById<ViewGroup>(R.id.searchFormContainer) }
        val openSheet = {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            (router.currentScreen() as ResultsFragment).requireView().findViewById<View>(R.id.searchParamsView).performClick()
            settle { router.isSearchFormOpen() == true && texts(sheet(), R.id.tvDirectionIata).takeLast(2) == listOf("MOW", "LED") }
        }
        openSheet()
        activity.onBackPressed()
        settle { router.isSearchFormOpen() == false }
        openSheet()
        assertEquals(1, sheet().childCount)
        assertEquals(listOf("MOW", "LED"), texts(sheet(), R.id.tvDirectionIata))
        controller.recreate()
        settle { router.isSearchFormOpen() == true && texts(sheet(), R.id.tvDirectionIata) == listOf("MOW", "LED") }
        assertEquals(true, router.isSearchFormOpen())
        controller.get().onBackPressed()
        settle { router.isSearchFormOpen() == false }
        openSheet()
        assertEquals(1, sheet().childCount)
        assertEquals(listOf("MOW", "LED"), texts(sheet(), R.id.tvDirectionIata))
        controller.get().onBackPressed()

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val shown = (router.currentScreen() as ResultsFragment).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        settle { layout(controller.get()); shown.childCount == 2 }
        shown.getChildAt(0).performClick()
        settle { router.currentScreen() is TicketFragment }
        assertTrue("screen: ${router.currentScreen()}", router.currentScreen() is TicketFragment)
    }

    /** Opens the ticket at [position] of the results list and returns its page, laid out. */
    private fun openTicket(activity: MainActivity, results: ResultsFragment, position: Int): TicketFragment {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        results.requireView().findViewById<RecyclerView>(R.id.recyclerView).getChildAt(position).performClick()
        val router = AppComponent.appComponent.appRouter()
        settle { router.currentScreen() is TicketFragment }
        // until the page lists its flights
        settle { layout(activity); allTexts((router.currentScreen() as TicketFragment).requireView()).any { it.startsWith("Buy for") } }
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
        val price = prices(results.requireView().findViewById(R.id.recyclerView))[1]
        val ticket = openTicket(activity, results, 1).requireView()

        val shown = allTexts(ticket.findViewById(R.id.rvTicketDetails))
        assertTrue(shown.toString(), shown.containsAll(listOf("Moscow — Saint Petersburg", "Saint Petersburg — Moscow", "Stopover in Kazan", "23 kg per person")))
        assertEquals(listOf("Domodedovo, DME", "Kazan, KZN", "Kazan, KZN", "Pulkovo, LED", "Pulkovo, LED", "Kazan, KZN", "Kazan, KZN", "Domodedovo, DME"),
            shown.filter { it.matches(Regex("[A-Z][a-z]+, [A-Z]{3}")) })
        assertEquals("Buy for $price", ticket.findViewById<TextView>(R.id.btnBuy).text.toString())
    }

    @Test
    fun buyOpensTheAgencyPageInTheBrowser() {
        val (activity, results) = search()
        openTicket(activity, results, 0).requireView().findViewById<View>(R.id.btnBuy).performClick()
        settle { shadowOf(activity).peekNextStartedActivity() != null }
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(BrowserActivity::class.java.name, intent.component!!.className)

        val browser = Robolectric.buildActivity(BrowserActivity::class.java, intent).setup().get()
        var web: WebView? = null
        settle { web = find(browser.window.decorView, WebView::class.java); web?.let { shadowOf(it).lastLoadedUrl } != null }
        assertTrue(shadowOf(web!!).lastLoadedUrl, shadowOf(web!!).lastLoadedUrl.startsWith("${StandInServer.HOST}agency/"))
    }

    @Test
    fun theAgencyPageIsKeptButNotTheActivityARotationDestroys() {
        val (activity, results) = search()
        openTicket(activity, results, 0).requireView().findViewById<View>(R.id.btnBuy).performClick()
        settle { shadowOf(activity).peekNextStartedActivity() != null }
        val controller = Robolectric.buildActivity(BrowserActivity::class.java, shadowOf(activity).nextStartedActivity).setup()
        val before = controller.get()
        var web: WebView? = null
        settle { web = find(before.window.decorView, WebView::class.java); web?.let { shadowOf(it).lastLoadedUrl } != null }

        val after = controller.recreate().get()
        settle { find(after.window.decorView, WebView::class.java) != null }
        assertSame(web, find(after.window.decorView, WebView::class.java))
        assertTrue(generateSequence(web!!.context) { (it as? ContextWrapper)?.baseContext }.none { it === before })
    }

    @Test
    fun aFlightsItineraryIsRedrawnWhenItsStopCountChanges() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val itinerary = ItineraryView(activity, null).apply {
            measure(View.MeasureSpec.makeMeasureSpec(48, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
            layout(0, 0, 48, 300)
            draw(Canvas(Bitmap.createBitmap(48, 300, Bitmap.Config.ARGB_8888)))
        }
        // the row is shown again for a flight with a technical stop, at the same size
        itinerary.setStopsCount(1)
        assertTrue(itinerary.isDirty)
    }

    @Test
    fun anUncertainLayoverClosedAndRestoredOpenShowsItsDetails() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val card = activity.layoutInflater.inflate(R.layout.item_uncertain_layover, FrameLayout(activity), false) as UncertainLayoverView
        activity.setContentView(card)
        card.setState(UncertainLayoverViewState(CountryCode("TR"), "Istanbul", "Layover in Turkey", listOf("A transit visa"), "At the embassy"))
        val tap = { card.performClick(); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); layout(activity) }
        layout(activity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // opened and its state saved, then closed; the saved state opens it again, without the animation
        tap()
        val saved = SparseArray<Parcelable>().also { card.saveHierarchyState(it) }
        tap()
        card.restoreHierarchyState(saved)
        layout(activity)
        val details = card.findViewById<View>(R.id.collapsableContainer)
        assertTrue("height ${details.height}", details.isShown && details.height > 0)
    }

    @Test
    fun aPassengerRowShownAgainForAnotherPassengerSelectsThatOne() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val adapter = PassengersBottomSheetAdapter()
        val (ivanov, petrov) = listOf("Ivanov", "Petrov").map { PersonalInfo().apply { firstName = "Ivan"; lastName = it } }
        adapter.passengers += listOf(ivanov, petrov)
        val row = adapter.onCreateViewHolder(FrameLayout(activity), 0)
        adapter.onBindViewHolder(row, 0)
        row.itemView.performClick()
        // the checked row scrolls away and the list shows it again for the next passenger
        adapter.onBindViewHolder(row, 1)
        row.itemView.performClick()
        assertEquals(listOf(ivanov, petrov), adapter.selectedPassengers)
    }

    @Test
    fun aFilterSetOnTheFilterScreenNarrowsTheList() {
        val (activity, results) = search()
        val list = results.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val all = prices(list)
        val direct = all.first()
        results.requireView().findViewById<ViewGroup>(R.id.fapActions).getChildAt(0).performClick()
        val router = AppComponent.appComponent.appRouter()
        // until the filter screen lists its filters
        settle { layout(activity); router.currentOverlay()?.view?.findViewById<View>(R.id.rlFiltersList)?.let { find(it, CheckBox::class.java) } != null }
        val filters = router.currentOverlay()!!.requireView()
        find(filters.findViewById(R.id.rlFiltersList), CheckBox::class.java)!!.let { assertEquals("Direct only", it.text.toString()); it.performClick() }
        val apply = filters.findViewById<TextView>(R.id.btnApply)
        settle { apply.text.toString() == "Show 1 ticket" }
        assertEquals("Show 1 ticket", apply.text.toString())
        apply.performClick()
        settle { router.currentOverlay() == null }
        settle { layout(activity); prices(list) == listOf(direct) }
        assertEquals(listOf(direct), prices(list))
        assertEquals("1 of 2 tickets found", results.requireView().findViewById<TextView>(R.id.tvTicketsCount).text.toString())

        // Clear on the "Filters are on" card brings every ticket back and the card goes away
        val card = results.requireView().findViewById<View>(R.id.clear_filters)
        assertEquals(View.VISIBLE, card.visibility)
        card.findViewById<View>(R.id.tvClear).performClick()
        settle { layout(activity); prices(list) == all && card.visibility == View.GONE }
        assertEquals(all, prices(list))
        assertEquals(View.GONE, card.visibility)
    }

    @Test
    fun anAgencySwitchedOffAndOnAgainKeepsItsOffers() {
        search()
        val filters = AppComponent.appComponent.filtersRepository().get() as SimpleSearchHeadFilter
        val agencies = filters.agenciesFilterGroup.childFilters.associateBy { it.agency.label }
        val repository = AppComponent.appComponent.searchResultsRepository()
        // FlyDesk off, then on again with Assisted Tickets off, each filtered as the results screen's quick filters do
        agencies.getValue("FlyDesk").isEnabled = false
        repository.filterWith(filters).blockingAwait()
        agencies.getValue("FlyDesk").isEnabled = true
        agencies.getValue("Assisted Tickets").isEnabled = false
        repository.filterWith(filters).blockingAwait()
        // both tickets are sold at FlyDesk too: both stay, with FlyDesk's offers
        val shown = repository.observeResults().blockingFirst()
        assertEquals(2, shown.size)
        assertTrue(shown.all { it.offers.keys == setOf("101") })
    }
}
