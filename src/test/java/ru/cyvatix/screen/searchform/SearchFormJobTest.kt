package ru.cyvatix.screen.searchform

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import java.time.Duration
import org.robolectric.RuntimeEnvironment
import cyvatix.common.places.service.autocomplete.entity.PlaceAutocompleteItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import ru.cyvatix.test.AppTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import ru.cyvatix.di.AppComponent
import ru.cyvatix.screen.airportselector.events.AirportSelectedEvent
import ru.cyvatix.screen.searchform.simple.view.SimpleSearchView
import ru.cyvatix.screen.searching.SearchingFragment
import ru.cyvatix.screen.searching.SimpleSearchingFragment
import ru.cyvatix.search.SearchStatus
import ru.cyvatix.ui.activity.MainActivity

/**
 * Flights search form, from the launcher: the simple form on the Flights tab checks its places before
 * a search starts, and a filled form starts the search and opens the search progress screen.
 */
@RunWith(AppTestRunner::class)
class SearchFormJobTest {

    private val app: Context get() = RuntimeEnvironment.getApplication()

    private fun <T : View> find(root: View, type: Class<T>): T? {
        if (type.isInstance(root)) return type.cast(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), type)?.let { return it }
        return null
    }

    /** Runs the main looper until [done] (the form's work hops to io threads and back). */
    private fun settle(tries: Int = 100, done: () -> Boolean = { false }) {
        repeat(tries) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(30)
        }
    }

    private fun online() {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /** What the airport picker posts when a city is chosen for the simple form. */
    private fun pick(code: String, pickerType: Int) {
        val place = PlaceAutocompleteItem.Builder().type("city").code(code).cityCode(code).name(code).build()
        AppComponent.appComponent.eventBus().post(AirportSelectedEvent.Builder().apply {
            placeData = place
            airportPickerType = pickerType
            requestCode = "simple_search_request_code"
        }.build())
    }

    private fun openForm(): SimpleSearchView {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        return find(activity.window.decorView, SimpleSearchView::class.java)!!
    }

    private fun clickSearch(form: SimpleSearchView, done: () -> Boolean) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the button's double-tap guard
        form.findViewById<View>(ru.cyvatix.core.R.id.searchButton).performClick()
        settle(done = done)
    }

    @Test
    fun filledFormStartsSearchAndOpensProgress() {
        online()
        val form = openForm()
        pick("MOW", 302)
        pick("LED", 301)
        settle()

        // record every status the app reports: the stand-in's answers may follow Searching within the same settle
        val statuses = mutableListOf<SearchStatus>()
        AppComponent.appComponent.searchDashboard().observeSearchStatus().subscribe { statuses += it }
        val router = AppComponent.appComponent.appRouter()
        clickSearch(form) { router.currentScreen() is SimpleSearchingFragment && statuses.isNotEmpty() }

        assertTrue("statuses: $statuses", statuses.first() is SearchStatus.Searching)
        val screen = router.currentScreen()
        assertTrue("screen after search: $screen", screen is SimpleSearchingFragment || screen is SearchingFragment)
        // the stand-in engine finishes the search within its polls: let it end before the next test's app starts
        settle(tries = 1000) { statuses.last() is SearchStatus.Finished }
    }

    @Test
    fun searchIsRefusedWithoutPlacesOrConnection() {
        // A first launch fills the form with a popular route of the region: start from a form without places.
        AppComponent.appComponent.searchParamsStorage().sharedPreferences.edit()
            .remove("search[params_attributes][origin_iata]").remove("search[params_attributes][destination_iata]").commit()
        val form = openForm()
        // offline (Robolectric's network has no internet capability)
        clickSearch(form) { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(ru.cyvatix.core.R.string.search_toast_no_internet_connection), ShadowToast.getTextOfLatestToast())

        online()
        ShadowToast.reset()
        clickSearch(form) { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(ru.cyvatix.core.R.string.search_toast_destinations), ShadowToast.getTextOfLatestToast())

        // the same city both ways
        pick("MOW", 302)
        pick("MOW", 301)
        settle()
        ShadowToast.reset()
        clickSearch(form) { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(ru.cyvatix.abtests.R.string.search_toast_destinations_equality), ShadowToast.getTextOfLatestToast())
        assertTrue(AppComponent.appComponent.searchDashboard().searchStatus is SearchStatus.Idle)
    }
}
