package com.calbelor.ui.screen.searchform.nested.destination

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.calbelor.api.model.City
import com.calbelor.api.model.Coordinates
import com.calbelor.core.db.di.CoreDatabaseComponent
import com.calbelor.sdk.model.params.DestinationData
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
import java.time.Duration

/** Location picker: opened from the form's destination; lists the stored history, a picked city becomes the destination and the dates open; a query that cannot reach the server shows the retry placeholder. */
@RunWith(AppTestRunner::class)
class DestinationPickerTest {

    private fun until(what: String, check: () -> Boolean) {
        repeat(200) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); if (check()) return; Thread.sleep(20) }
        throw AssertionError("timed out: $what")
    }

    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }
    private inline fun <reified T : Fragment> FragmentManager.find(): T? = all().filterIsInstance<T>().firstOrNull()

    private val kazan = City(
        42, "KZN", "Kazan", "Kazan", "Kazan, Tatarstan", "Tatarstan", "Kazan, Tatarstan", 7, "RU", "Russia", "Russia",
        Coordinates(55.79, 49.12), 120, listOf("KZN"), emptyList(), false
    )

    @Test
    fun historyCityBecomesDestination_failedQueryShowsRetry() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        CoreDatabaseComponent.instance.destinationHistoryStorage().addItem(DestinationData.City(kazan)).blockingAwait()
        activity.findViewById<View>(R.id.bn_hotels).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val form = activity.supportFragmentManager.find<SearchFormFragment>()!!
        form.requireView().findViewById<View>(R.id.searchFormDestination).performClick()
        until("picker open") { activity.supportFragmentManager.find<DestinationPickerFragment>()?.isResumed == true }
        val picker = activity.supportFragmentManager.find<DestinationPickerFragment>()!!.requireView()

        val list = picker.findViewById<RecyclerView>(R.id.resultsList)
        val adapter = list.adapter as DestinationPickerAdapter
        until("history listed") { adapter.data.any { it is DestinationPickerAdapter.Item.DestinationCityItem } }
        list.measure(0, 0); list.layout(0, 0, 1000, 3000)
        val row = adapter.data.indexOfFirst { it is DestinationPickerAdapter.Item.DestinationCityItem }
        val holder = list.findViewHolderForAdapterPosition(row)!!
        assertEquals("Kazan, Tatarstan", holder.itemView.findViewById<TextView>(R.id.destination_name).text.toString())

        picker.findViewById<EditText>(R.id.searchView).setText("Par")
        until("error placeholder") { picker.findViewById<View>(R.id.placeholder).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, picker.findViewById<View>(R.id.retryButton).visibility)
        assertTrue(picker.findViewById<TextView>(R.id.placeholderText).text.isNotEmpty())

        holder.itemView.performClick()
        until("dates open") { activity.supportFragmentManager.find<DatesPickerFragment>()?.isResumed == true }
        assertEquals("Kazan", form.requireView().findViewById<TextView>(R.id.destinationText).text.toString())
    }
}
