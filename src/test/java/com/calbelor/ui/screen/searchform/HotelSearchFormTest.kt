package com.calbelor.ui.screen.searchform

import android.Manifest
import android.graphics.Rect
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calbelor.HotelFixtures
import com.calbelor.HotelFixtures.find
import com.calbelor.HotelFixtures.tap
import com.calbelor.HotelFixtures.until
import com.calbelor.ui.screen.searchform.nested.SearchFormFragment
import com.calbelor.ui.screen.searchform.nested.calendar.DatesPickerFragment
import com.calbelor.ui.screen.searchform.nested.destination.DestinationPickerAdapter
import com.calbelor.ui.screen.searchform.nested.destination.DestinationPickerAdapter.Item
import com.calbelor.ui.screen.searchform.nested.destination.DestinationPickerFragment
import com.calbelor.ui.view.hotel.HotelListItemViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.cyvatix.core.R
import ru.cyvatix.test.AppTestRunner
import ru.cyvatix.ui.activity.MainActivity

/**
 * Hotels search form: the stored destination, dates and guests are shown, the search button is on screen, and a
 * search lists the city's hotels with the offers the hotels stand-in computes for one night and two adults. With the
 * location permission and a fix in London, the destination picker lists London nearby, and its "my location" row searches
 * the hotels round the fix.
 */
@RunWith(AppTestRunner::class)
class HotelSearchFormTest {

    @Test
    fun searchButtonOnScreenSearchesTheCity() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.bn_hotels).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val form = activity.supportFragmentManager.find<SearchFormFragment>()!!.requireView()
        fun text(id: Int) = form.findViewById<TextView>(id).text.toString()
        assertEquals("New York", text(R.id.destinationText))
        assertTrue(text(R.id.checkInText).isNotEmpty() && text(R.id.checkOutText).isNotEmpty())
        assertEquals("2 adults", text(R.id.guestsText))
        val button = form.findViewById<TextView>(R.id.searchButton)
        assertEquals(activity.getString(R.string.hl_search_hotels), button.text.toString())
        // The form scrolls above the tab bar; the user scrolls down to the button.
        form.findViewById<ScrollView>(R.id.scrollView).run { scrollTo(0, getChildAt(0).height) }
        shadowOf(Looper.getMainLooper()).idle()
        val onScreen = Rect()
        assertTrue("search button on screen", button.getGlobalVisibleRect(onScreen) && button.height > 0 && onScreen.height() == button.height)

        val results = HotelFixtures.searchFromForm(activity)
        val cheapest = results.resultsAdapter.items.filterIsInstance<HotelListItemViewModel>()
            .associate { it.hotel.hotel.name to it.hotel.offers.minOf { offer -> offer.price } }
        // a night for two adults: the nightly price, one further guest's price, at the cheaper booking site
        assertEquals(mapOf("Midtown Lights Hotel" to 245.0, "Hudson Pier Inn" to 175.0, "Central Park Residence" to 540.0), cheapest)
    }

    @Test
    fun myLocationRowSearchesTheHotelsNearTheFix() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val gps = shadowOf(app.getSystemService(LocationManager::class.java))
        gps.setLocationEnabled(true)
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // the device's GPS gives a fix in London once the app listens
        fun fix() {
            until("listening for a fix") { gps.getLocationRequests(LocationManager.GPS_PROVIDER).isNotEmpty() }
            gps.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 51.5072; longitude = -0.1276; time = System.currentTimeMillis() })
        }
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = screen.get()
        fix()
        until("nearby cities loaded") { activity.calbelorActivityDelegate.nearestLocationsProvider.nearestLocations != null }
        activity.findViewById<View>(R.id.bn_hotels).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        activity.supportFragmentManager.find<SearchFormFragment>()!!.requireView().findViewById<View>(R.id.searchFormDestination).performClick()
        until("picker open") { activity.supportFragmentManager.find<DestinationPickerFragment>() != null }
        val list = activity.supportFragmentManager.find<DestinationPickerFragment>()!!.requireView().findViewById<RecyclerView>(R.id.resultsList)
        fun row(item: (Item) -> Boolean) = list.findViewHolderForAdapterPosition((list.adapter as DestinationPickerAdapter).data.indexOfFirst(item))?.itemView
        until("nearby city drawn") { row { it is Item.DestinationCityItem }?.isShown == true }
        assertEquals("London, England, United Kingdom", row { it is Item.DestinationCityItem }!!.findViewById<TextView>(R.id.destination_name).text.toString())
        val myLocation = row { it == Item.MyLocationItem }!!
        val label = ArrayList<View>().also { myLocation.findViewsWithText(it, activity.getString(R.string.hl_my_location), View.FIND_VIEWS_WITH_TEXT) }
        assertTrue("my location row labelled", label.single().isShown && myLocation.findViewById<View>(R.id.gps).width > 0)

        tap(activity, myLocation)
        fix()
        until("dates open") { activity.supportFragmentManager.find<DatesPickerFragment>() != null }
        activity.onBackPressedDispatcher.onBackPressed()
        val results = HotelFixtures.searchFromForm(activity)
        val cheapest = results.resultsAdapter.items.filterIsInstance<HotelListItemViewModel>()
            .associate { it.hotel.hotel.name to it.hotel.offers.minOf { offer -> offer.price } }
        assertEquals(mapOf("Thames Bank Hotel" to 220.0, "Covent Garden Rooms" to 165.0), cheapest)
        // left, the screen takes no late update of its results into the next test's app
        screen.pause().stop().destroy()
    }
}
