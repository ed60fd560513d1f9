/*
 * Opens MainActivity with ACTION_VIEW intents for flight search and hotels links, then checks
 * where the router lands and which search params are stored. A flight link's path holds the
 * origin, a day as ddMM, the destination and a passenger count. start_search=false asks for the
 * filled form instead of a search. Later links arrive through onNewIntent on the already open
 * activity. The first test also polls the analytics library's SQLite event store for the
 * deeplink_open event and decodes its Base64 context. settle polls the main looper, with optional
 * clock steps, because the app answers on other threads.
 */
package ru.cyvatix.ui

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import com.calbelor.ui.navigation.HotelsTab
import com.snowplowanalytics.snowplow.tracker.Tracker
import com.snowplowanalytics.snowplow.tracker.storage.SQLiteEventStore
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Base64
import java.util.Calendar
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import ru.cyvatix.core.R
import ru.cyvatix.di.AppComponent
import ru.cyvatix.screen.results.find
import ru.cyvatix.screen.results.texts
import ru.cyvatix.screen.searchform.simple.view.SimpleSearchView
import ru.cyvatix.test.AppTestRunner
import ru.cyvatix.ui.activity.MainActivity

/** Links that open the app: a flights search link fills the search form, a hotels link opens the hotels tab. */
@RunWith(AppTestRunner::class)
class DeepLinkTest {

    /**
     * The link is the activity's starting intent. settle then runs all 60 tries because its
     * predicate never holds, which lets startup and link handling finish.
     */
    private fun open(link: String): MainActivity {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link), RuntimeEnvironment.getApplication(), MainActivity::class.java)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        settle { false }
        return activity
    }

    /**
     * With the default zero step, idleFor only runs tasks already due. A nonzero step also moves
     * the looper clock forward, which the later waits for results and the form use. Each try
     * sleeps 50 ms of real time.
     */
    private fun settle(tries: Int = 60, step: Duration = Duration.ZERO, done: () -> Boolean) {
        repeat(tries) {
            shadowOf(Looper.getMainLooper()).idleFor(step)
            if (done()) return
            Thread.sleep(50)
        }
    }

    /** On Wi-Fi (the analytics library reads the connection type when it stores an event). */
    private fun onWifi() {
        // A connected Wi-Fi NetworkInfo; mTypeName is written by reflection so that the info
        // reports the name WIFI.
        val wifi = ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED
        )
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI")
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(wifi)
    }

    @Test
    fun searchLinkOpensTheFilledSearchFormAndIsCounted() {
        onWifi()
        // Today plus 20 days, formatted as two-digit day then two-digit month, to match the link's
        // date part.
        val day = SimpleDateFormat("ddMM", Locale.US).format(Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 20) }.time)

        // The link fills the form without searching and carries utm_source=mail, which the
        // analytics context must report.
        val activity = open("https://localhost/search/MOW${day}LED2?start_search=false&utm_source=mail")

        val router = activity.appRouter
        // one form: the tab's own, with no form sheet drawn over it
        assertTrue(router.currentScreen() is ru.cyvatix.screen.searchform.SearchFormFragment)
        assertEquals(false, router.isSearchFormOpen())
        val stored = activity.launchTypeHandlerDelegate.routerFlights.searchParamsStorage.getSimpleSearchParams(null)
        assertEquals("MOW", stored.segments[0].origin)
        assertEquals("LED", stored.segments[0].destination)
        // The 2 after LED in the path shows up as two adults in the stored params.
        assertEquals(2, stored.passengers.adults)

        // The link's opening is kept in the analytics event store on the device.
        val store = Tracker.instance().emitter.eventStore as SQLiteEventStore
        var opened: Map<*, *>? = null
        // Events may be stored after launch, so the store is polled until one has se_ac set to
        // deeplink_open; opened keeps that event's data.
        settle {
            opened = store.allEvents.map { it["eventData"] as Map<*, *> }.firstOrNull { it["se_ac"] == "deeplink_open" }
            opened != null
        }
        // The cx field is Base64 text. After decoding, the test checks by substring that the
        // target is results and the UTM source is mail.
        val context = String(Base64.getDecoder().decode(opened!!["cx"] as String))
        assertTrue(context, context.contains("\"Deeplink Target\":\"results\"") && context.contains("\"Deeplink UTM Source\":\"mail\""))
    }

    @Test
    fun searchLinkWithoutTheFlagStartsItsSearchOnTheFlightsTab() {
        val day = SimpleDateFormat("ddMM", Locale.US).format(Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 20) }.time)
        // Without start_search=false the link starts its search, so either progress or results may
        // be current, depending on how far the search has got.
        val activity = open("https://localhost/search/MOW${day}LED1")

        // the search's own screen (progress, then results), not an empty tab
        val screen = activity.appRouter.currentScreen()
        assertTrue("screen: $screen", screen is ru.cyvatix.screen.searching.SimpleSearchingFragment || screen is ru.cyvatix.screen.results.fragment.ResultsFragment)
    }

    @Test
    fun linksAsNewIntentsOverTheOpenFormShowTheirSearch() {
        val day = SimpleDateFormat("ddMM", Locale.US).format(Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 20) }.time)
        // the link's own date and passengers, other than the open form's
        val linkDate = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 30) }.time
        val app = RuntimeEnvironment.getApplication()
        // An active network with internet capability is set before any link opens, since the later
        // link starts a search.
        val cm = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
        val activity = open("https://localhost/search/MOW${day}LED1?start_search=false")
        val router = activity.appRouter
        assertTrue(router.currentScreen() is ru.cyvatix.screen.searchform.SearchFormFragment)

        // a fill link turns the open form to its places
        activity.onNewIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://localhost/search/SVX${day}MUC1?start_search=false")))
        val tabForm = router.currentScreen()!!.requireView()
        // The form updates its IATA texts after background work, so the test waits for both texts
        // before asserting.
        settle { texts(tabForm, R.id.tvDirectionIata) == listOf("SVX", "MUC") }
        assertEquals(listOf("SVX", "MUC"), texts(tabForm, R.id.tvDirectionIata))

        // This link has no start_search flag, a date 30 days ahead and a passenger count of 2, so
        // it should replace the form with its search.
        activity.onNewIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://localhost/search/DUB${SimpleDateFormat("ddMM", Locale.US).format(linkDate)}MUC2")))
        settle { router.currentScreen() !is ru.cyvatix.screen.searchform.SearchFormFragment }

        val screen = router.currentScreen()
        assertTrue("screen: $screen", screen is ru.cyvatix.screen.searching.SimpleSearchingFragment || screen is ru.cyvatix.screen.results.fragment.ResultsFragment)
        val segment = AppComponent.appComponent.searchParamsRepository().get().segments[0]
        assertEquals("DUB-MUC", "${segment.origin}-${segment.destination}")

        // after the results, their route bar opens the form at the link's route, date and passengers
        settle(600, Duration.ofMillis(100)) { router.currentScreen() is ru.cyvatix.screen.results.fragment.ResultsFragment }
        router.currentScreen()!!.requireView().findViewById<View>(R.id.searchParamsView).performClick()
        var form: SimpleSearchView? = null
        settle(100, Duration.ofMillis(100)) {
            // The form opened from the route bar is looked up inside searchFormContainer; the test
            // waits until it shows DUB and MUC.
            form = find(activity.findViewById(R.id.searchFormContainer), SimpleSearchView::class.java)
            form?.let { texts(it, R.id.tvDirectionIata) } == listOf("DUB", "MUC")
        }
        assertEquals(listOf("DUB", "MUC"), texts(form!!, R.id.tvDirectionIata))
        // The date text must start with the link date formatted as the day and the full month name
        // in the US locale. The passengers title must start with the plural label for 2.
        assertTrue(texts(form!!.findViewById(R.id.departureDateView), R.id.tvDate).single().startsWith(SimpleDateFormat("d MMMM", Locale.US).format(linkDate)))
        assertTrue(texts(form!!, R.id.passengersTitle).single().startsWith(app.resources.getQuantityString(R.plurals.label_passengers, 2, 2)))
    }

    @Test
    fun hotelsLinkThatCannotBeResolvedOpensHotelsTabWithError() {
        // The destination is looked up on the hotels server, which is not reachable here.
        val activity = open("https://localhost/hotels?locationId=12209&adults=2")
        // Waits up to 60 tries for the failure toast that the unresolved lookup leads to.
        settle { ShadowToast.getTextOfLatestToast() != null }

        assertEquals(activity.getString(R.string.hl_deeplink_resolve_error), ShadowToast.getTextOfLatestToast())
        // The hotels tab is still selected even though the link could not be resolved.
        assertEquals(HotelsTab, activity.appRouter.currentTab())
    }
}
