/*
 * Checks the search-history page inside the main activity. Two searches are stored through the
 * app's history repository, one dated 30 days ahead and one 30 days back. A HistoryView is then
 * attached, and its adapter is polled until both rows appear. The past-dated row must be flagged
 * outdated. Tapping it must hand a search type to the callback and write that route into the
 * simple search params. The clear button, which sits after the rows, must empty the repository and
 * swap the list for the empty view.
 */
package ru.cyvatix.screen.history

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import ru.cyvatix.core.R
import ru.cyvatix.core.search.params.Passengers
import ru.cyvatix.core.search.params.SearchParams
import ru.cyvatix.db.objects.HistoryDbModel
import ru.cyvatix.db.objects.HistorySegmentDbModel
import ru.cyvatix.di.AppComponent
import ru.cyvatix.screen.history.view.HistoryView
import ru.cyvatix.screen.history.view.list.HistoryAdapter
import ru.cyvatix.test.AppTestRunner
import ru.cyvatix.ui.activity.MainActivity
import java.time.Duration
import java.time.LocalDate

/** Search history (the search form's history page): stored searches listed, an outdated one handed back to the form, clearing. */
@RunWith(AppTestRunner::class)
class HistoryViewTest {

    /**
     * Each round advances the main looper by 50 ms, then sleeps 20 ms of real time so background
     * work can post back. It returns on the first passing check. After 250 rounds (about 12.5 s of
     * looper time) it throws with the label, so the failure names the state it waited for.
     */
    private fun until(what: String, check: () -> Boolean) {
        repeat(250) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); if (check()) return; Thread.sleep(20) }
        throw AssertionError("timed out: $what")
    }

    /**
     * Builds a one-segment record whose date is written in LocalDate's ISO form. The remaining
     * arguments are fixed, so two records differ only in route and date.
     */
    private fun search(from: String, to: String, date: LocalDate) = HistoryDbModel(
        listOf(HistorySegmentDbModel(from, to, date.toString(), "city", "city")), false, Passengers(1, 0, 0), "Y", 0, 5000, 0)

    @Test
    fun listsStoredSearchesHandsAnOutdatedOneBackAndClears() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Lets the activity's startup posts run before the repository is used.
        shadowOf(Looper.getMainLooper()).idle()
        val app = AppComponent.appComponent
        val repo = app.searchHistoryRepository()
        // blockingGet waits for each insert, so both records exist before the view loads. The
        // second record, dated 30 days back, is the one expected to be outdated.
        repo.addItemToHistory(search("MOW", "LED", LocalDate.now().plusDays(30))).blockingGet()
        repo.addItemToHistory(search("LED", "AER", LocalDate.now().minusDays(30))).blockingGet()

        val view = HistoryView(activity, null)
        // Stays null until the callback fires, which the wait further down relies on.
        var outdatedType: Int? = null
        view.callback = object : HistoryView.Callback {
            override fun onOutdatedHistoryItemSelected(selectedItem: Int) { outdatedType = selectedItem }
        }
        activity.findViewById<ViewGroup>(android.R.id.content).addView(view)
        val list = view.findViewById<RecyclerView>(R.id.recyclerView)
        val adapter = list.adapter as HistoryAdapter
        until("two rows") { adapter.historyItems.size == 2 }
        // Rows come back with city names rather than the stored codes, so they are keyed by name.
        // Row order is never assumed.
        val byOrigin = adapter.historyItems.associateBy { it.places.first() }
        assertEquals(false, byOrigin.getValue("Moscow").isOutdated)
        assertEquals(true, byOrigin.getValue("Saint Petersburg").isOutdated)
        assertEquals(3, adapter.itemCount) // rows and the clear button

        // Without a measure and layout pass the RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(0, 0); list.layout(0, 0, 1000, 3000)
        val outdatedRow = adapter.historyItems.indexOf(byOrigin.getValue("Saint Petersburg"))
        list.findViewHolderForAdapterPosition(outdatedRow)!!.itemView.performClick()
        until("outdated search handed on") { outdatedType != null }
        assertEquals(SearchParams.TYPE_SIMPLE, outdatedType)
        // The outdated search's destination, AER, is now the simple search form's destination.
        assertEquals("AER", app.searchParamsStorage().getSimpleSearchParams(null).segments[0].destination)

        // A second of system clock passes between the row tap and the clear tap, so the two clicks
        // do not arrive back to back.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        // Position 2 follows the two rows, so it is the clear-button item counted in itemCount.
        list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.clearHistoryButton).performClick()
        until("history cleared") { repo.getLocalHistory().isEmpty() }
        until("empty view shown") { view.findViewById<View>(R.id.emptyView).visibility == View.VISIBLE && list.visibility != View.VISIBLE }
    }
}
