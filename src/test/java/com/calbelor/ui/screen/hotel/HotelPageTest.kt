package com.calbelor.ui.screen.hotel

import android.os.Looper
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.calbelor.HotelFixtures
import com.calbelor.HotelFixtures.find
import com.calbelor.HotelFixtures.until
import com.calbelor.ui.screen.hotel.browser.BrowserFragment
import com.calbelor.ui.screen.hotel.main.HotelFragment
import com.calbelor.ui.view.hotel.HotelListItemViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ru.cyvatix.core.R
import ru.cyvatix.test.AppTestRunner
import ru.cyvatix.ui.activity.MainActivity

/**
 * Hotel page: a hotel tapped in the results of a search from the form opens its page with its name, stars and best offer;
 * booking it, once the booking site is confirmed, opens the booking page with the offer's formatted price.
 */
@RunWith(AppTestRunner::class)
class HotelPageTest {

    @Test
    fun hotelFromResultsOpensItsPageAndBooking() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val results = HotelFixtures.searchFromForm(activity)

        val list = results.requireView().findViewById<RecyclerView>(R.id.resultsList)
        fun row() = results.resultsAdapter.items.indexOfFirst { it is HotelListItemViewModel && it.hotel.hotel.name == "Hudson Pier Inn" }
        until("hotel listed") { row() >= 0 }
        val row = row()
        // scrolled again until the list holds the row: a scroll asked for before the list has the row is dropped
        until("hotel row") { list.scrollToPosition(row); list.findViewHolderForAdapterPosition(row) != null }
        list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.noPhotoContainer).performClick() // a hotel without photos
        until("hotel page") { activity.supportFragmentManager.find<HotelFragment>() != null }
        val page = activity.supportFragmentManager.find<HotelFragment>()!!.requireView()
        fun text(id: Int): String? = page.findViewById<TextView>(id)?.text?.toString()
        until("best offer") { text(R.id.priceView) == "$175" }
        assertEquals("Hudson Pier Inn", text(R.id.expandedTitle))
        assertEquals(3f, page.findViewById<RatingBar>(R.id.hotelStarsView).rating)
        assertEquals("Room Desk", text(R.id.gateName))

        page.findViewById<View>(R.id.bookBtn).performClick()
        until("booking site confirm") { activity.supportFragmentManager.findFragmentByTag("OFFER_CONFIRM_DIALOG_TAG") != null }
        (activity.supportFragmentManager.findFragmentByTag("OFFER_CONFIRM_DIALOG_TAG") as DialogFragment)
            .dialog!!.findViewById<View>(R.id.second_btn).performClick()
        until("booking page") { activity.supportFragmentManager.find<BrowserFragment>() != null }
        val booking = activity.supportFragmentManager.find<BrowserFragment>()!!.requireView()
        until("price shown") { booking.findViewById<TextView>(R.id.priceView).text.isNotEmpty() }
        assertEquals("$175", booking.findViewById<TextView>(R.id.priceView).text.toString())
    }
}
