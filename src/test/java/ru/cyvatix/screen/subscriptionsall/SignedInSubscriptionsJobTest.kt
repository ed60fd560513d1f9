/*
 * Parses a server answer for a direction subscription with Gson and writes it, together with the
 * search params it belongs to, straight into the subscriptions database. The test then opens the
 * subscriptions tab and waits until the interactor reaches Success with that direction. The list
 * row is found by forcing a measure and layout on the RecyclerView, because no real drawing pass
 * happens in the test. Removal goes through the confirmation dialog. The test then waits until the
 * interactor's list no longer holds the direction, and checks that no toast appeared and the
 * database row is gone.
 */
package ru.cyvatix.screen.subscriptionsall

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import ru.bruimafia.officialtickets.R
import com.google.gson.Gson
import ru.cyvatix.api.subscriptions.objects.response.ItemSubscriptionCreatedResponse
import ru.cyvatix.core.search.params.Passengers
import ru.cyvatix.core.search.params.SearchParams
import ru.cyvatix.di.AppComponent
import ru.cyvatix.navigation.SubscriptionsTab
import ru.cyvatix.screen.subscriptionsall.domain.AllSubscriptionsState
import ru.cyvatix.screen.subscriptionsall.model.items.SubscriptionsDirection
import ru.cyvatix.screen.subscriptionsall.view.AllSubscriptionsFragment
import ru.cyvatix.test.AppTestRunner
import ru.cyvatix.ui.activity.MainActivity
import java.time.Duration
import java.time.LocalDate

/**
 * Subscriptions tab while signed in: a search the user subscribed to (stored as the app stores the server's
 * answer) is listed; removing it asks for confirmation and, as the subscriptions server holds no such subscription
 * (404, which the app takes as already removed), drops the row.
 */
@RunWith(AppTestRunner::class)
class SignedInSubscriptionsJobTest {

    /**
     * Runs up to 100 tries, each advancing the looper clock by 50 ms and then sleeping 20 ms of
     * real time, and stops early once done holds.
     */
    private fun settle(done: () -> Boolean = { false }) {
        repeat(100) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); if (done()) return; Thread.sleep(20) }
    }

    @Test
    fun signedInListsASubscribedSearchAndRemovingItDropsIt() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        val app = AppComponent.appComponent
        app.profileStorage().authStatus = 0 // signed in, as the sign-in flow stores it

        // A date 30 days ahead keeps the segment in the future whenever the test runs. The same
        // string goes into both the params and the JSON segment, so both describe one route.
        val date = LocalDate.now().plusDays(30).toString()
        val search = SearchParams.Builder().addSegment("MOW", "LED", date).passengers(Passengers(1, 0, 0))
            .tripClass("Y").currency("rub").source("").build()
        val interactor = app.allSubscriptionsInteractor
        val database = interactor.allDirectionsRepository.directionSubscriptionsRepository.database
        // the subscriptions server's answer to the subscribe request, stored as the app stores it
        val answer = Gson().fromJson("""{"message":"ok","info":{"direction_subscription":{"id":"d1","adults":1,"children":0,
            "infants":0,"trip_class":"Y","segments":[{"origin_city":"MOW","destination_city":"LED","date":"$date"}],
            "price":{"value":4200},"created_at":"2026-01-10T10:00:00","updated_at":"2026-01-10T10:00:00"}}}""",
            ItemSubscriptionCreatedResponse::class.java)
        // The third argument matches the price value in the JSON answer; it is the amount the row
        // later shows converted.
        database.addDirectionSubscription(answer, search, 4200)

        val router = app.appRouter()
        router.switchTab(SubscriptionsTab)
        settle { interactor.state is AllSubscriptionsState.Success }
        val screen = router.currentScreen() as AllSubscriptionsFragment
        val root = screen.requireView()
        val list = root.findViewById<RecyclerView>(R.id.recyclerView)
        val items = (interactor.state as AllSubscriptionsState.Success).items
        // single() fails the test if the direction is listed zero times or more than once.
        val direction = items.filterIsInstance<SubscriptionsDirection>().single()
        assertEquals("d1", direction.directionDbModel.directionId)
        // the screen gets the loaded state on the main thread, after the interactor holds it
        fun row() = list.run {
            // Without a layout pass the RecyclerView creates no view holders and the row stays
            // null. Exact specs of 1080 by 3000 px give the rows room to be laid out.
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 3000)
            // The position comes from the interactor's item list, so this relies on the adapter
            // holding the items in the same order.
            findViewHolderForAdapterPosition(items.indexOf(direction))?.itemView
        }
        settle { row() != null }
        assertEquals(View.VISIBLE, list.visibility)
        assertEquals(View.GONE, root.findViewById<View>(R.id.subscriptionsStubView).visibility)
        val row = row()!!
        assertEquals("\$47", row.findViewById<TextView>(R.id.directionPrice).text.toString()) // 4200 rub in dollars

        row.findViewById<View>(R.id.btnRemove).performClick()
        settle()
        // single() requires exactly one DialogFragment among the activity's fragments, the
        // confirmation.
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        // A second of looper time passes before the click, so any delayed work the dialog posted
        // has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        dialog.requireView().findViewById<View>(R.id.btnNegative).performClick() // "Delete"
        // Any state other than Success reads as an empty list, so the database check below also
        // confirms that the row is really gone.
        fun listed() = (interactor.state as? AllSubscriptionsState.Success)?.items.orEmpty()
            .filterIsInstance<SubscriptionsDirection>().map { it.directionDbModel.directionId }
        settle { listed().isEmpty() }

        // A null latest toast means the removal was not reported to the user as a failure.
        assertEquals(null, ShadowToast.getTextOfLatestToast())
        assertEquals(null, database.getDirection("d1"))
        assertEquals(emptyList<String>(), listed())
    }
}
