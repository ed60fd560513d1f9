package com.calbelor.ui.screen.search

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.calbelor.HotelFixtures
import com.calbelor.ui.screen.search.list.ResultsListFragment
import com.calbelor.ui.screen.search.map.ResultsMapFragment
import com.calbelor.ui.view.hotel.HotelListItemViewModel
import com.ixdelia.maps.GoogleMapNotAvailablePlaceholderView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ru.cyvatix.core.R
import ru.cyvatix.test.AppTestRunner
import ru.cyvatix.ui.activity.MainActivity
import java.time.Duration

/** Hotel results: final results of a city search are listed on the results screen; the state button switches to the map (its placeholder without Play services) and back. */
@RunWith(AppTestRunner::class)
class HotelResultsTest {

    private fun until(what: String, check: () -> Boolean) {
        repeat(200) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); if (check()) return; Thread.sleep(20) }
        throw AssertionError("timed out: $what")
    }

    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }
    private inline fun <reified T : Fragment> FragmentManager.find(): T? = all().filterIsInstance<T>().firstOrNull { it.isResumed }

    @Test
    fun finalResultsListedAndShownOnMap() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val search = HotelFixtures.startSearch()
        until("results screen") { activity.supportFragmentManager.find<ResultsListFragment>() != null }

        HotelFixtures.finish(search, listOf(HotelFixtures.hotel(1001, "Grand Kazan"), HotelFixtures.hotel(1002, "Volga")).map { HotelFixtures.godHotel(it, listOf(HotelFixtures.offer(3000.0 + it.id))) })
        val list = activity.supportFragmentManager.find<ResultsListFragment>()!!
        until("hotels listed") { list.resultsAdapter.items.orEmpty().filterIsInstance<HotelListItemViewModel>().size == 2 }
        assertEquals(setOf(1001, 1002), list.resultsAdapter.items.filterIsInstance<HotelListItemViewModel>().map { it.hotel.hotel.id }.toSet())
        val screen = activity.supportFragmentManager.find<SearchFragment>()!!.requireView()
        assertTrue(screen.findViewById<View>(R.id.listContainer).visibility == View.VISIBLE)

        screen.findViewById<View>(R.id.stateButton).performClick()
        until("map shown") { screen.findViewById<View>(R.id.mapContainer).visibility == View.VISIBLE }
        assertFalse(screen.findViewById<View>(R.id.listContainer).visibility == View.VISIBLE)
        // Play services are missing here: the map shows its placeholder instead of the map.
        val mapView = activity.supportFragmentManager.find<ResultsMapFragment>()!!.mapView()
        assertTrue((0 until mapView.childCount).map { mapView.getChildAt(it) }.any { it is GoogleMapNotAvailablePlaceholderView && it.visibility == View.VISIBLE })

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400)) // taps closer than 300 ms are dropped
        screen.findViewById<View>(R.id.stateButton).performClick()
        until("list again") { screen.findViewById<View>(R.id.listContainer).visibility == View.VISIBLE }
    }
}
