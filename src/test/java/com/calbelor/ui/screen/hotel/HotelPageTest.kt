package com.calbelor.ui.screen.hotel

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.calbelor.HotelFixtures
import com.calbelor.ui.screen.hotel.main.HotelFragment
import com.calbelor.ui.screen.search.list.ResultsListFragment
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
import java.time.Duration

/**
 * Hotel page: a hotel tapped in the results opens its page with its name, the no-photo placeholder and its best offer
 * from the search; the hotel info request fails fast and the page offers a retry.
 */
@RunWith(AppTestRunner::class)
class HotelPageTest {

    private fun until(what: String, check: () -> Boolean) {
        repeat(200) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); if (check()) return; Thread.sleep(20) }
        throw AssertionError("timed out: $what")
    }

    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }
    private inline fun <reified T : Fragment> FragmentManager.find(): T? = all().filterIsInstance<T>().firstOrNull { it.isResumed }

    @Test
    fun hotelFromResultsOpensItsPage() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val search = HotelFixtures.startSearch()
        until("results screen") { activity.supportFragmentManager.find<ResultsListFragment>() != null }
        HotelFixtures.finish(search, listOf(HotelFixtures.godHotel(HotelFixtures.hotel(1001, "Grand Kazan"), listOf(HotelFixtures.offer(3500.0)))))
        val results = activity.supportFragmentManager.find<ResultsListFragment>()!!
        until("hotel listed") { results.resultsAdapter.items.orEmpty().any { it is HotelListItemViewModel } }

        val list = results.requireView().findViewById<RecyclerView>(R.id.resultsList)
        list.measure(0, 0); list.layout(0, 0, 1000, 3000)
        val row = results.resultsAdapter.items.indexOfFirst { it is HotelListItemViewModel }
        list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.noPhotoContainer).performClick() // a hotel without photos
        until("hotel page") { activity.supportFragmentManager.find<HotelFragment>() != null }
        val page = activity.supportFragmentManager.find<HotelFragment>()!!.requireView()
        val segments = page.findViewById<RecyclerView>(R.id.recyclerView)
        fun text(id: Int): String? {
            segments.measure(0, 0); segments.layout(0, 0, 1000, 5000)
            return page.findViewById<TextView>(id)?.text?.toString()
        }
        until("best offer") { text(R.id.priceView)?.contains("3,500") == true }
        assertEquals("Grand Kazan", text(R.id.expandedTitle))
        assertEquals("Agency", text(R.id.gateName))
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.hotelCardView).findViewById<View>(R.id.noPhotoPlaceHolder).visibility)
        assertTrue("retry offered", page.findViewById<View>(R.id.retryButton)?.isShown == true)
    }
}
