/*
 * Both tests follow the same path through MainActivity under Robolectric: build and set up the
 * activity, idle the main looper, click the hotels tab and then the form's destination, and poll
 * with until until DestinationPickerFragment is in the fragment manager. A row is found by its
 * index in the adapter's data and then through findViewHolderForAdapterPosition, so it counts only
 * once the RecyclerView has bound and laid it out. Before that the lookups give null, which is why
 * each wait uses ?. and compares with true.
 */
package com.calbelor.ui.screen.searchform.nested.destination

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calbelor.HotelFixtures.find
import com.calbelor.HotelFixtures.until
import com.calbelor.feature.locationpicker.LocationPickerFragment
import com.calbelor.ui.screen.searchform.nested.SearchFormFragment
import com.calbelor.ui.screen.searchform.nested.calendar.DatesPickerFragment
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
 * Destination picker: opened from the form's destination, it lists the hotels stand-in's suggestions for a typed name
 * on screen, without the "not found" of an earlier name, and a picked city becomes the destination as the dates open;
 * a name nothing matches shows "not found". Its map point row opens the map picker though no map point was chosen before.
 */
@RunWith(AppTestRunner::class)
class DestinationPickerTest {

    @Test
    fun typedNameListsSuggestions_pickedCityBecomesDestination() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Runs the work queued on the main looper during setup, so it has finished before
        // bn_hotels is clicked.
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.bn_hotels).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Kept as the fragment, not its view, so the destination text at the end is read from this
        // same form once the picker has closed.
        val form = activity.supportFragmentManager.find<SearchFormFragment>()!!
        form.requireView().findViewById<View>(R.id.searchFormDestination).performClick()
        until("picker open") { activity.supportFragmentManager.find<DestinationPickerFragment>() != null }
        val picker = activity.supportFragmentManager.find<DestinationPickerFragment>()!!.requireView()
        val search = picker.findViewById<EditText>(R.id.searchView)

        // This name is meant to match nothing. The placeholder must read not found before the real
        // query, so the later check that it is hidden shows that the new results replaced it.
        search.setText("Zz")
        until("not found") { picker.findViewById<TextView>(R.id.placeholderText).text.toString() == activity.getString(R.string.hl_dp_not_found) }
        // The not-found state shows no retry button at all, and GONE also keeps it out of the
        // layout.
        assertEquals(View.GONE, picker.findViewById<View>(R.id.retryButton).visibility)

        search.setText("Par")
        val list = picker.findViewById<RecyclerView>(R.id.resultsList)
        // the row as the list itself lays it out on screen
        fun paris() = list.findViewHolderForAdapterPosition(
            (list.adapter as DestinationPickerAdapter).data.indexOfFirst { it is DestinationPickerAdapter.Item.DestinationCityItem }
        )?.itemView
        // Suggestions arrive asynchronously, so the wait polls until the city row is bound and
        // shown.
        until("suggestion drawn") { paris()?.isShown == true }
        // A positive height for both the list and the row shows the row was measured on screen,
        // not only bound.
        assertTrue(list.height > 0 && paris()!!.height > 0 && !picker.findViewById<View>(R.id.placeholderText).isShown)
        assertTrue(paris()!!.findViewById<TextView>(R.id.destination_name).text.startsWith("Paris, Ile-de-France"))

        paris()!!.performClick()
        until("dates open") { activity.supportFragmentManager.find<DatesPickerFragment>() != null }
        // The form shows only the city name, though the suggestion row also carries the region.
        assertEquals("Paris", form.requireView().findViewById<TextView>(R.id.destinationText).text.toString())
    }

    @Test
    fun mapPointRowOpensTheMapPicker() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.bn_hotels).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        activity.supportFragmentManager.find<SearchFormFragment>()!!.requireView().findViewById<View>(R.id.searchFormDestination).performClick()
        until("picker open") { activity.supportFragmentManager.find<DestinationPickerFragment>() != null }
        val list = activity.supportFragmentManager.find<DestinationPickerFragment>()!!.requireView().findViewById<RecyclerView>(R.id.resultsList)
        fun mapPoint() = list.findViewHolderForAdapterPosition(
            (list.adapter as DestinationPickerAdapter).data.indexOf(DestinationPickerAdapter.Item.MapPointItem)
        )?.itemView
        // The row must be bound before it can be clicked, hence the wait.
        until("map point row") { mapPoint()?.isShown == true }

        mapPoint()!!.performClick()
        until("map picker open") { activity.supportFragmentManager.find<LocationPickerFragment>() != null }
    }
}
