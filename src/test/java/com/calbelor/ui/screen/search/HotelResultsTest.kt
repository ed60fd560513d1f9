package com.calbelor.ui.screen.search

import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calbelor.HotelFixtures
import com.calbelor.HotelFixtures.all
import com.calbelor.HotelFixtures.find
import com.calbelor.HotelFixtures.until
import com.calbelor.core.filters.Sort
import com.calbelor.core.filters.di.CoreFiltersComponent
import com.calbelor.core.rateus.di.CoreRateUsComponent
import com.calbelor.rateus.RateUsDialog
import com.calbelor.sdk.di.CalbelorSdkComponent
import com.calbelor.sdk.model.params.GuestsData
import com.calbelor.ui.screen.filters.widget.sortchoice.SortChoiceFragment
import com.calbelor.ui.screen.hotel.main.HotelFragment
import com.calbelor.ui.screen.map.poizone.selector.PoiZoneSelectorFragment
import com.calbelor.ui.screen.search.list.ResultsListFragment
import com.calbelor.ui.screen.search.map.ResultsMapFragment
import com.calbelor.ui.view.hotel.HotelListItemViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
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

/**
 * Hotel results: the final results of a search from the form (four guests, for whom two hotels have no rooms) are
 * listed, and no rate-us dialog comes with them while its remote setting keeps the default "off", though enough
 * searches have finished; the state button switches to the map (the map itself, Play services being present), whose
 * zone button lists the city's zones, the one chosen being kept and drawn on the map, and back; sort opens its choice,
 * where by price is tapped: the hotel with rooms first, those without after it, and a star filter set afterwards still
 * narrows the list; a hotel page opened from it and left by back press returns to the list with its rows shown, the
 * hotel's stars filled on its row. The buttons are tapped where they lie.
 */
@RunWith(AppTestRunner::class)
class HotelResultsTest {

    @Test
    fun finalResultsListedWithoutRateUs_shownOnMap() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        repeat(3) { CoreRateUsComponent.instance.rateUsConditionsTracker().onSearchFinished() }
        assertTrue(CoreRateUsComponent.instance.rateUsConditionsTracker().shouldShowRateUs())

        CalbelorSdkComponent.instance.searchPreferences().searchParams.run { set(get().copy(guestsData = GuestsData(4, emptyList()))) }
        val list = HotelFixtures.searchFromForm(activity)
        fun listed() = list.resultsAdapter.items.orEmpty().filterIsInstance<HotelListItemViewModel>().map { it.hotel }
        val screen = activity.supportFragmentManager.find<SearchFragment>()!!.requireView()
        until("list shown") { screen.findViewById<View>(R.id.listContainer).visibility == View.VISIBLE }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<RateUsDialog>(), activity.supportFragmentManager.all().filterIsInstance<RateUsDialog>())

        HotelFixtures.tap(activity, screen.findViewById(R.id.stateButton))
        until("map shown") { screen.findViewById<View>(R.id.mapContainer).visibility == View.VISIBLE }
        assertFalse(screen.findViewById<View>(R.id.listContainer).visibility == View.VISIBLE)
        // Play services are present here: the map shows, not its placeholder.
        val mapView = activity.supportFragmentManager.find<ResultsMapFragment>()!!.mapView()
        assertTrue(mapView.googleMapView.isShown && (0 until mapView.childCount).map { mapView.getChildAt(it) }.none { it is GoogleMapNotAvailablePlaceholderView && it.isShown })
        // Its zone button lists the stand-in's zones of New York on an expanded sheet; the zone chosen is kept and drawn on the map.
        val map = activity.supportFragmentManager.find<ResultsMapFragment>()!!
        until("zone button") { map.requireView().findViewById<View>(R.id.poiZoneBtn).isShown }
        HotelFixtures.tap(activity, map.requireView().findViewById(R.id.poiZoneBtn))
        fun selector() = activity.supportFragmentManager.find<PoiZoneSelectorFragment>()?.view
        fun zones() = selector()?.findViewById<RecyclerView>(R.id.recyclerView)?.run { (1 until childCount).map { getChildAt(it) } }.orEmpty() // after the header
        until("zone list, its sheet expanded") {
            zones().map { it.findViewById<TextView>(R.id.poiZoneName).text.toString() } == listOf(activity.getString(R.string.hl_dont_show_poi_zone), "New York centre") &&
                BottomSheetBehavior.from(selector()!!.findViewById<View>(R.id.bottomSheetLayout)).state == BottomSheetBehavior.STATE_EXPANDED
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400)) // the sheet slides in
        HotelFixtures.tap(activity, zones()[1])
        until("back on the map with the zone") {
            activity.supportFragmentManager.find<PoiZoneSelectorFragment>() == null && map.renderer.poiZoneRenderer.renderedPolygons.size == 1
        }

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400)) // taps closer than 300 ms are dropped
        HotelFixtures.tap(activity, screen.findViewById(R.id.stateButton))
        until("list again") { screen.findViewById<View>(R.id.listContainer).visibility == View.VISIBLE }
        HotelFixtures.tap(activity, screen.findViewById(R.id.sortButton))
        until("sort choice") { activity.supportFragmentManager.find<SortChoiceFragment>() != null }
        HotelFixtures.tap(activity, activity.supportFragmentManager.find<SortChoiceFragment>()!!.requireView().findViewById(R.id.sortingByPriceView))
        until("sorted by price") { CoreFiltersComponent.instance.filtersRepository().sort?.type == Sort.Type.ByPrice }
        until("the hotel with rooms first") { listed().map { it.offers.isNotEmpty() } == listOf(true, false, false) }
        CoreFiltersComponent.instance.filtersRepository().filters!!.starRatingFilters.childFilters.first { it.numStars == 5 }.toggle()
        until("five-star hotel only") { listed().map { it.hotel.name } == listOf("Central Park Residence") }

        fun rows() = activity.supportFragmentManager.find<ResultsListFragment>()?.view?.findViewById<RecyclerView>(R.id.resultsList)
        val row = list.resultsAdapter.items!!.indexOfFirst { it is HotelListItemViewModel }
        until("hotel row") { rows()!!.findViewHolderForAdapterPosition(row) != null }
        rows()!!.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.noPhotoContainer).performClick() // no photos
        until("hotel page") { activity.supportFragmentManager.find<HotelFragment>() != null }
        listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { activity.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) } // the back key
        until("rows shown again") { rows()?.run { height > 0 && childCount > 0 } == true }
        val stars = rows()!!.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<RatingBar>(R.id.stars)
        assertTrue(stars.isShown && stars.numStars == listed()[0].hotel.stars && stars.rating == stars.numStars.toFloat()) // all filled
    }
}
