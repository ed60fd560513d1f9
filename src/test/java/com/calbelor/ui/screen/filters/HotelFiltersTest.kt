/*
 * Drives the hotel filters screen under Robolectric, starting from the results of a form search.
 * Rows are scrolled into view one position at a time, and sliders and buttons are tapped through
 * dispatched motion events or clicks. Every check polls with until while the main looper advances,
 * since filters and results update asynchronously. The first two tests read the results through
 * the results fragment's adapter. The last two measure a lone Slider inside a horizontal scroll
 * view and inside a frame layout.
 */
package com.calbelor.ui.screen.filters

import android.os.Looper
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calbelor.HotelFixtures
import com.calbelor.HotelFixtures.find
import com.calbelor.HotelFixtures.until
import com.calbelor.core.filters.DistanceTarget
import com.calbelor.core.filters.di.CoreFiltersComponent
import com.calbelor.ui.screen.filters.distance.DistanceFilterView
import com.calbelor.ui.screen.filters.distance.locationpicker.LocationPickerFragment
import com.calbelor.ui.screen.filters.stars.StarRatingFilterView
import com.calbelor.ui.screen.filters.stars.StarRatingToggleGroup
import com.calbelor.ui.screen.filters.widget.toggle.ToggleItemModel
import com.calbelor.ui.screen.search.SearchFragment
import com.calbelor.ui.screen.search.list.card.tough.ToughFiltersCardView
import com.calbelor.ui.view.hotel.HotelListItemViewModel
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import cyvatix.library.view.FilterTag
import cyvatix.library.view.Slider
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
 * Filters: from the results of a search from the form, the filters screen scrolls row by row to its end, each row
 * drawn (its labels opaque, its distance row labelled); a rating set on its slider keeps the hotels rated at or above
 * it, and its 5-star toggle narrows the hotels, the button shows the count, and the list keeps only them.
 */
@RunWith(AppTestRunner::class)
class HotelFiltersTest {

    @Test
    fun filtersScrollToTheirEnd_starFilterNarrowsResults() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val list = HotelFixtures.searchFromForm(activity)
        fun listed() = list.resultsAdapter.items.orEmpty().filterIsInstance<HotelListItemViewModel>().map { it.hotel.hotel.name }
        // The New York search lists three hotels before any filter is set.
        assertEquals(3, listed().size)

        // tap dispatches touch events at the button's centre rather than calling performClick, so
        // the button must already be laid out with a size.
        HotelFixtures.tap(activity, activity.supportFragmentManager.find<SearchFragment>()!!.requireView().findViewById(R.id.filtersButton))
        until("filters screen") { activity.supportFragmentManager.find<FiltersFragment>() != null }
        val filters = activity.supportFragmentManager.find<FiltersFragment>()!!.requireView()
        val filterList = filters.findViewById<RecyclerView>(R.id.filterList)
        // The filter list's adapter is cast to a delegation adapter to read its item models. Their
        // positions in items are the adapter positions that row scrolls to.
        @Suppress("UNCHECKED_CAST") val rows = (filterList.adapter as ListDelegationAdapter<List<Any>>)
        // Scrolled to as a user would, and left to the list's own layout passes.
        fun row(position: Int): View? {
            // scrollToPosition only requests a scroll, and the holder exists only after a later
            // layout pass. Until then row returns null, and callers retry inside until.
            filterList.scrollToPosition(position)
            return filterList.findViewHolderForAdapterPosition(position)?.itemView
        }
        fun rowOf(model: FiltersItemModel): View? = rows.items.orEmpty().indexOf(model).takeIf { it >= 0 }?.let { row(it) }
        // The presence of ReviewsCountFilter is taken as the sign that the rows are filled.
        until("rows") { FiltersItemModel.ReviewsCountFilter in rows.items.orEmpty() }
        // Each position is scrolled to in turn. A row passes once it is shown and its
        // shimmerLayout has alpha 1, or once it is shown and has no shimmerLayout at all.
        for (position in 0 until rows.itemCount) until("row $position drawn, its labels opaque") {
            row(position)?.let { it.isShown && (it.findViewById<View>(R.id.shimmerLayout)?.alpha ?: 1f) == 1f } == true
        }

        // A tap at the middle of the rating slider, whose scale curves towards the top, sets 8.3: the hotels rated 8.6
        // and 9.2 stay listed, 7.8 goes.
        until("rating slider ready") { rowOf(FiltersItemModel.RatingFilter)?.findViewById<Slider>(R.id.slider)?.isEnabled == true }
        // The rating row's view is captured once and reused by the check below.
        val rating = rowOf(FiltersItemModel.RatingFilter)!!
        HotelFixtures.tap(activity, rating.findViewById(R.id.slider))
        until("rating from 8.3") {
            // The expected tag is hl_from formatted with 8.3. Sorting the names makes the check
            // independent of list order.
            rating.findViewById<FilterTag>(R.id.filterTag).text.toString() == activity.getString(R.string.hl_from, "8.3") &&
                listed().sorted() == listOf("Central Park Residence", "Midtown Lights Hotel")
        }

        // The cast to DistanceFilterView gives null for any other row, so this waits until the
        // distance row is bound and its tag has text.
        until("distance label") { (rowOf(FiltersItemModel.DistanceFilter) as? DistanceFilterView)?.findViewById<FilterTag>(R.id.filterTag)?.text?.isNotEmpty() == true }
        fun stars() = (rowOf(FiltersItemModel.StarRatingFilter) as? StarRatingFilterView)?.findViewById<StarRatingToggleGroup>(R.id.togglesGroup)
        // Waits for an enabled 5-star toggle. The cast assumes every toggle item is a
        // StarRatingItem.
        until("star toggles") { stars()?.items?.any { (it as ToggleItemModel.StarRatingItem).stars == 5 && it.enabled } == true }
        // five is the 5-star item's position in the group's items, and the same index picks its
        // child view.
        val five = stars()!!.items.indexOfFirst { (it as ToggleItemModel.StarRatingItem).stars == 5 }
        stars()!!.getChildAt(five).performClick()

        val button = filters.findViewById<TextView>(R.id.showHotelsButton)
        // The expected label is the format filled with the plural for one hotel, so the button
        // must report exactly one match before it is clicked.
        val expected = activity.getString(R.string.hl_show_hotels_format, activity.resources.getQuantityString(R.plurals.hl_hotel_num, 1, 1))
        until("count of one") { button.text.toString() == expected }
        button.performClick()
        // Of the two hotels the rating kept, only Central Park Residence survives the 5-star
        // toggle once the button applies the filters.
        until("filtered list") { listed() == listOf("Central Park Residence") }
    }

    /**
     * The reviews row's lower thumb raised (the stand-in's New York hotels have 1, 1 and 4 reviews) keeps only the hotel
     * with at least 2, its tag reading the range; the distance row's map button opens the location picker, whose Apply
     * sets the map's centre as the point the row names and the list's distances measure to; the rating then set to its
     * top leaves none, and back on the results the list shows the card saying no hotel matches the filters.
     */
    @Test
    fun reviewsAndMapPointNarrowResults_noHotelLeftShowsToughFiltersCard() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val list = HotelFixtures.searchFromForm(activity)
        fun listed() = list.resultsAdapter.items.orEmpty().filterIsInstance<HotelListItemViewModel>()
        HotelFixtures.tap(activity, activity.supportFragmentManager.find<SearchFragment>()!!.requireView().findViewById(R.id.filtersButton))
        until("filters screen") { activity.supportFragmentManager.find<FiltersFragment>() != null }
        // rowOf looks the filters fragment up afresh on each call. It returns null while the
        // filters screen is gone or its row is not bound, rather than holding a stale view.
        fun rowOf(model: FiltersItemModel): View? {
            val filterList = activity.supportFragmentManager.find<FiltersFragment>()?.view?.findViewById<RecyclerView>(R.id.filterList) ?: return null
            @Suppress("UNCHECKED_CAST") val rows = (filterList.adapter as ListDelegationAdapter<List<Any>>)
            return rows.items.orEmpty().indexOf(model).takeIf { it >= 0 }?.let {
                filterList.scrollToPosition(it)
                filterList.findViewHolderForAdapterPosition(it)?.itemView
            }
        }
        // A slider counts only once it is enabled. Until then sliderOf returns null and the waits
        // keep polling.
        fun sliderOf(model: FiltersItemModel): Slider? = rowOf(model)?.findViewById<Slider>(R.id.slider)?.takeIf { it.isEnabled }
        // A tap on the slider at [value] of its track, as a finger would: the nearer thumb moves there.
        fun tapAt(slider: Slider, value: Float) {
            // mapToScreenValue turns the value into an x offset within the slider, which is added
            // to the slider's window position. The y is the slider's vertical middle.
            val at = IntArray(2).also { slider.getLocationInWindow(it) }
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) activity.window.decorView.dispatchTouchEvent(
                MotionEvent.obtain(0, 0, action, at[0] + slider.mapToScreenValue(value).toFloat(), at[1] + slider.height / 2f, 0)
            )
        }

        until("reviews slider ready") { sliderOf(FiltersItemModel.ReviewsCountFilter) != null }
        // The tap at 0.4 is expected to raise the lower bound to 2, which leaves only the hotel
        // with 4 reviews.
        tapAt(sliderOf(FiltersItemModel.ReviewsCountFilter)!!, 0.4f)
        until("reviews from 2") {
            // The expected tag joins 2 and 4 with a dash between non-breaking spaces, so a text
            // with plain spaces would not match.
            rowOf(FiltersItemModel.ReviewsCountFilter)?.findViewById<FilterTag>(R.id.filterTag)?.text.toString() == "2\u00a0\u2013\u00a04" &&
                listed().map { it.hotel.hotel.name } == listOf("Midtown Lights Hotel")
        }

        fun mapButton(): View? = rowOf(FiltersItemModel.DistanceFilter)?.findViewById(R.id.selectOnMapButtonContainer)
        // The map button is tapped through touch events, so it must be shown, enabled and of
        // nonzero height first.
        until("map button ready") { mapButton()?.let { it.isShown && it.isEnabled && it.height > 0 } == true }
        HotelFixtures.tap(activity, mapButton()!!)
        // The picker counts as open only when its title reads the select-on-map string, not merely
        // when the fragment exists.
        until("location picker") {
            activity.supportFragmentManager.find<LocationPickerFragment>()?.view?.findViewById<TextView>(R.id.title)?.text?.toString() ==
                activity.getString(R.string.hl_filters_select_on_map)
        }
        val picker = activity.supportFragmentManager.find<LocationPickerFragment>()!!.requireView()
        until("map with circle and Apply") {
            picker.findViewById<View>(R.id.circleGroup).isShown && picker.findViewById<View>(R.id.applyBtn).run { isShown && isEnabled }
        }
        HotelFixtures.tap(activity, picker.findViewById(R.id.applyBtn))
        // target reads the distance target from the filters repository on each call. The !!
        // assumes the filters are set by this point.
        val target = { CoreFiltersComponent.instance.filtersRepository().filters!!.distanceFilter.params?.distanceTarget }
        until("row names the map point") {
            target() is DistanceTarget.SingleLocation.MapPoint &&
                rowOf(FiltersItemModel.DistanceFilter)?.findViewById<TextView>(R.id.targetView)?.text?.toString() == activity.getString(R.string.hl_search_type_name_location)
        }
        // Every hotel listed must carry the repository's distance target, and an empty list does
        // not pass.
        until("list measures to it") { listed().map { it.distanceTarget }.run { isNotEmpty() && all { it == target() } } }

        until("rating slider ready") { sliderOf(FiltersItemModel.RatingFilter) != null }
        // A tap at the slider's maximum boundary moves the rating thumb to its top, which no hotel
        // reaches.
        sliderOf(FiltersItemModel.RatingFilter)!!.let { tapAt(it, it.getMaxBoundary()) }
        until("no hotel left") { listed().isEmpty() }
        // A back key press, sent as down then up, leaves the filters screen for the results.
        listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { activity.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
        val results = list.requireView().findViewById<RecyclerView>(R.id.resultsList)
        // The card is looked for among the list's attached children, so it must be laid out.
        // singleOrNull gives null when there is no card or more than one.
        fun card() = (0 until results.childCount).map { results.getChildAt(it) }.filterIsInstance<ToughFiltersCardView>().singleOrNull()
        until("tough filters card shown") { card()?.isShown == true }
        // The card's first child is the text view that holds its message.
        assertEquals(activity.getString(R.string.hl_tough_filters_card_text), (card()!!.getChildAt(0) as TextView).text.toString())
    }

    @Test
    fun aSliderInARowScrolledSidewaysTakesTheWidthOfItsThumb() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val slider = Slider(activity, null)
        // HorizontalScrollView measures its child without a width limit, so this checks how the
        // slider sizes itself when unbounded.
        HorizontalScrollView(activity).apply { addView(slider) }
            .measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST))
        // Zero state bits mean the slider did not report MEASURED_STATE_TOO_SMALL.
        assertEquals(0, slider.measuredWidthAndState and View.MEASURED_STATE_MASK)
        // The width must be at least the thumb's intrinsic width and no more than the 1080
        // offered.
        assertTrue("width ${slider.measuredWidth}", slider.measuredWidth in slider.getThumbDrawable()!!.intrinsicWidth..1080)
    }

    @Test
    fun aSliderGivenAFixedHeightTakesThatHeight() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val slider = Slider(activity, null)
        // An exact layout height of 600, within an at-most spec of 2000, must give 600 rather than
        // the slider's own preferred height.
        FrameLayout(activity).apply { addView(slider, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 600)) }
            .measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        assertEquals(600, slider.measuredHeight)
    }
}
