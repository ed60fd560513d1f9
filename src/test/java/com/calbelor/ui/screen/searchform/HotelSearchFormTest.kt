package com.calbelor.ui.screen.searchform

import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import com.calbelor.HotelFixtures
import com.calbelor.HotelFixtures.find
import com.calbelor.ui.screen.searchform.nested.SearchFormFragment
import com.calbelor.ui.view.hotel.HotelListItemViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ru.cyvatix.core.R
import ru.cyvatix.test.AppTestRunner
import ru.cyvatix.ui.activity.MainActivity

/**
 * Hotels search form: the stored destination, dates and guests are shown, the search button is on screen, and a
 * search lists the city's hotels with the offers the hotels stand-in computes for one night and two adults.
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
}
