package com.calbelor.ui.screen.hotel

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.calbelor.HotelFixtures
import com.calbelor.HotelFixtures.find
import com.calbelor.HotelFixtures.until
import com.calbelor.core.profile.di.CoreProfileComponent
import com.calbelor.ui.screen.hotel.browser.BrowserFragment
import com.calbelor.ui.screen.hotel.main.HotelFragment
import com.calbelor.ui.screen.hotel.main.adapter.HotelScreenAdapter
import com.calbelor.ui.screen.hotel.main.model.ErrorModel
import com.calbelor.ui.screen.hotel.main.model.HotelScreenModel
import com.calbelor.ui.screen.hotel.main.segment.ratings.RatingsModel
import com.calbelor.ui.screen.hotel.main.segment.reviews.ReviewsModel
import com.calbelor.ui.screen.hotel.map.HotelMapFragment
import com.calbelor.ui.screen.hotel.offers.ListItem
import com.calbelor.ui.screen.hotel.offers.OffersFragment
import com.calbelor.ui.screen.hotel.offers.adapter.OffersAdapter
import com.calbelor.ui.screen.hotel.offers.filters.OffersFilterFragment
import com.calbelor.ui.view.hotel.HotelListItemViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ru.cyvatix.core.R
import ru.cyvatix.di.AppComponent
import ru.cyvatix.test.AppTestRunner
import ru.cyvatix.ui.activity.MainActivity

/**
 * Hotel page, with euros chosen as the settings store them: a hotel tapped in the results of a search from the form (its
 * row priced in euros) opens its page with its name, stars and best offer in euros, as the hotels stand-in computed it
 * (the dollar price 175 at 0.92 euros a dollar); booking it, once the booking site is confirmed, opens the booking page
 * with the offer's formatted price. The page's rooms open their filter sheet, whose choice narrows the count of matching
 * offers and, after Done, the rooms listed. The page's map opens from its location. Its full content with the ratings
 * still loading keeps the other segments, without an error row.
 */
@RunWith(AppTestRunner::class)
class HotelPageTest {

    /** Searches from the form and opens the page of the hotel so named from the results, after checking its row. */
    private fun openHotelPage(activity: MainActivity, name: String, checkRow: (View) -> Unit = {}): View {
        val results = HotelFixtures.searchFromForm(activity)
        val list = results.requireView().findViewById<RecyclerView>(R.id.resultsList)
        fun row() = results.resultsAdapter.items.indexOfFirst { it is HotelListItemViewModel && it.hotel.hotel.name == name }
        until("hotel listed") { row() >= 0 }
        val row = row()
        // scrolled again until the list holds the row: a scroll asked for before the list has the row is dropped
        until("hotel row") { list.scrollToPosition(row); list.findViewHolderForAdapterPosition(row) != null }
        checkRow(list.findViewHolderForAdapterPosition(row)!!.itemView)
        list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.noPhotoContainer).performClick() // a hotel without photos
        until("hotel page") { activity.supportFragmentManager.find<HotelFragment>() != null }
        return activity.supportFragmentManager.find<HotelFragment>()!!.requireView()
    }

    @Test
    fun hotelFromResultsOpensItsPageAndBooking() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        AppComponent.appComponent.appPreferences().currency.set("eur")
        until("hotels priced in euros") { CoreProfileComponent.instance.profilePreferences().currency.get() == "eur" }
        val page = openHotelPage(activity, "Hudson Pier Inn") { assertEquals("€161", it.findViewById<TextView>(R.id.price).text.toString()) }
        fun text(id: Int): String? = page.findViewById<TextView>(id)?.text?.toString()
        until("best offer") { text(R.id.priceView) == "€161" }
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
        assertEquals("€161", booking.findViewById<TextView>(R.id.priceView).text.toString())
    }

    /** The page's rooms (a standard room with free cancellation, a family suite with breakfast, each at two sites): their filter narrows them. */
    @Test
    fun offersFilterNarrowsTheRooms() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val page = openHotelPage(activity, "Midtown Lights Hotel")
        until("all rooms button") { page.findViewById<View>(R.id.offersBtn)?.isShown == true }
        page.findViewById<View>(R.id.offersBtn).performClick()
        until("rooms") { activity.supportFragmentManager.find<OffersFragment>() != null }
        val offers = activity.supportFragmentManager.find<OffersFragment>()!!.requireView()
        val rooms = offers.findViewById<RecyclerView>(R.id.recyclerView)
        fun roomNames() = (rooms.adapter as OffersAdapter).items.orEmpty().filterIsInstance<ListItem.RoomHeaderListItem>().map { it.room.name }
        until("both rooms") { roomNames().toSet() == setOf("Standard room", "Family suite") }

        offers.findViewById<View>(R.id.filtersButton).performClick()
        until("offers filter") { activity.supportFragmentManager.find<OffersFilterFragment>() != null }
        val filter = activity.supportFragmentManager.find<OffersFilterFragment>()!!.requireView()
        fun count() = filter.findViewById<TextView>(R.id.offersCountSubtitle).text.toString()
        until("count of all offers") { count() == "4 of 4 match the filters" }
        assertEquals(3, filter.findViewById<ViewGroup>(R.id.segmentRadioGroup).childCount)
        val toggles = filter.findViewById<ViewGroup>(R.id.toggles)
        toggles.children.first { (it as TextView).text == "Breakfast" }.performClick()
        until("count narrowed") { count() == "2 of 4 match the filters" }

        filter.findViewById<View>(R.id.doneButton).performClick()
        until("filter closed") { activity.supportFragmentManager.find<OffersFilterFragment>() == null }
        assertEquals(listOf("Family suite"), roomNames())
    }

    /** The location's map preview opens the hotel's map, with its list of distances. */
    @Test
    fun hotelPageOpensItsMap() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val page = openHotelPage(activity, "Midtown Lights Hotel")
        val list = page.findViewById<RecyclerView>(R.id.recyclerView)
        until("location") { page.findViewById<View>(R.id.mapPreview) != null || list.scrollBy(0, 400).let { false } }
        page.findViewById<View>(R.id.mapPreview).performClick()
        until("hotel map") { activity.supportFragmentManager.find<HotelMapFragment>()?.view != null }
    }

    @Test
    fun ratingsStillLoadingKeepTheOtherSegments() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val page = openHotelPage(activity, "Midtown Lights Hotel")
        val fragment = activity.supportFragmentManager.find<HotelFragment>()!!
        fun model() = (fragment.takeSnapshot() as HotelFragment.HotelScreenSnapshot).model
        until("full content") {
            (model() as? HotelScreenModel.FullContent)?.let { it.ratingsModel !is RatingsModel.Loading && it.reviewsModel !is ReviewsModel.Loading } == true
        }
        val adapter = page.findViewById<RecyclerView>(R.id.recyclerView).adapter as HotelScreenAdapter
        val shown = adapter.items.orEmpty().toList()

        fragment.bindTo((model() as HotelScreenModel.FullContent).copy(ratingsModel = RatingsModel.Loading))
        assertTrue(adapter.items.orEmpty().none { it is ErrorModel })
        assertEquals(shown.filterNot { it is RatingsModel }, adapter.items.orEmpty())
    }
}
