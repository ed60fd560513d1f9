package com.calbelor.ui.screen.filters

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.calbelor.HotelFixtures
import com.calbelor.ui.screen.filters.distance.DistanceFilterView
import com.calbelor.ui.screen.filters.stars.StarRatingFilterView
import com.calbelor.ui.screen.filters.stars.StarRatingToggleGroup
import com.calbelor.ui.screen.filters.widget.toggle.ToggleItemModel
import com.calbelor.ui.screen.search.SearchFragment
import com.calbelor.ui.screen.search.list.ResultsListFragment
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.calbelor.ui.view.hotel.HotelListItemViewModel
import cyvatix.library.view.FilterTag
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ru.cyvatix.core.R
import ru.cyvatix.test.AppTestRunner
import ru.cyvatix.ui.activity.MainActivity
import java.time.Duration

/** Filters: from the results, the filters screen (its distance row labelled) and its 5-star toggle narrows the hotels, the button shows the count, and the list keeps only them. */
@RunWith(AppTestRunner::class)
class HotelFiltersTest {

    private fun until(what: String, check: () -> Boolean) {
        repeat(200) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); if (check()) return; Thread.sleep(20) }
        throw AssertionError("timed out: $what")
    }

    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }
    private inline fun <reified T : Fragment> FragmentManager.find(): T? = all().filterIsInstance<T>().firstOrNull { it.isResumed }

    @Test
    fun starFilterNarrowsResults() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val search = HotelFixtures.startSearch()
        until("results screen") { activity.supportFragmentManager.find<ResultsListFragment>() != null }
        HotelFixtures.finish(search, listOf(HotelFixtures.hotel(1001, "Grand Kazan", stars = 5), HotelFixtures.hotel(1002, "Volga", stars = 3)).map { HotelFixtures.godHotel(it, listOf(HotelFixtures.offer(3000.0 + it.id))) })
        val list = activity.supportFragmentManager.find<ResultsListFragment>()!!
        fun listed() = list.resultsAdapter.items.orEmpty().filterIsInstance<HotelListItemViewModel>().map { it.hotel.hotel.id }
        until("hotels listed") { listed().size == 2 }

        activity.supportFragmentManager.find<SearchFragment>()!!.requireView().findViewById<View>(R.id.filtersButton).performClick()
        until("filters screen") { activity.supportFragmentManager.find<FiltersFragment>() != null }
        val filters = activity.supportFragmentManager.find<FiltersFragment>()!!.requireView()
        val filterList = filters.findViewById<RecyclerView>(R.id.filterList)
        @Suppress("UNCHECKED_CAST") val rows = (filterList.adapter as ListDelegationAdapter<List<Any>>)
        // Scrolled to as a user would, and left to the list's own layout passes.
        fun row(model: FiltersItemModel): View? {
            val position = rows.items.orEmpty().indexOf(model).takeIf { it >= 0 } ?: return null
            filterList.scrollToPosition(position)
            return filterList.findViewHolderForAdapterPosition(position)?.itemView
        }
        until("distance label") { (row(FiltersItemModel.DistanceFilter) as? DistanceFilterView)?.findViewById<FilterTag>(R.id.filterTag)?.text?.isNotEmpty() == true }
        fun stars() = (row(FiltersItemModel.StarRatingFilter) as? StarRatingFilterView)?.findViewById<StarRatingToggleGroup>(R.id.togglesGroup)
        until("star toggles") { stars()?.items?.any { (it as ToggleItemModel.StarRatingItem).stars == 5 && it.enabled } == true }
        val five = stars()!!.items.indexOfFirst { (it as ToggleItemModel.StarRatingItem).stars == 5 }
        stars()!!.getChildAt(five).performClick()

        val button = filters.findViewById<TextView>(R.id.showHotelsButton)
        val expected = activity.getString(R.string.hl_show_hotels_format, activity.resources.getQuantityString(R.plurals.hl_hotel_num, 1, 1))
        until("count of one") { button.text.toString() == expected }
        button.performClick()
        until("filtered list") { listed() == listOf(1001) }
        assertEquals(listOf(1001), listed())
    }
}
