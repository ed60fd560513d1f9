package cyvatix.flights.booking.assisted

import android.os.Looper
import android.view.View
import android.widget.TextView
import cyvatix.flights.booking.assisted.booking.BookingFragment
import cyvatix.flights.booking.assisted.domain.model.AssistedBookingInitParams
import cyvatix.flights.booking.assisted.domain.model.PassengersCount
import cyvatix.flights.booking.assisted.domain.model.Price
import cyvatix.flights.booking.assisted.error.networkerror.NetworkErrorFragment
import cyvatix.flights.booking.model.BuyInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ru.bruimafia.officialtickets.R
import ru.cyvatix.di.AppComponent
import ru.cyvatix.screen.assisted.AssistedBookingLaunchRouter
import ru.cyvatix.test.AppTestRunner
import ru.cyvatix.ui.activity.MainActivity
import java.time.Duration

/** Assisted booking opened for a ticket: the ticket summary while the order starts; with the booking server out of reach, retry or leave. */
@RunWith(AppTestRunner::class)
class AssistedBookingStartTest {

    private fun until(what: String, check: () -> Boolean) {
        repeat(150) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); if (check()) return; Thread.sleep(20) }
        throw AssertionError("timed out: $what")
    }

    @Test
    fun showsTicketThenOffersRetryAndBackWhenTheOrderCannotStart() {
        // the booking server out of reach: the app's own developer setting for the engine host names a closed port
        AppComponent.appComponent.devSettings().customSearchHost.set("http://localhost:9/")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val buyInfo = BuyInfo(
            "localhost", "search", 1, "search-1", "sign", "42", "Agency", false, true, "assisted", "offer",
            1L, 10000L, 100.0, "usd", false, null
        )
        val params = AssistedBookingInitParams(
            "search-1", 7L, "marker", buyInfo,
            AssistedBookingInitParams.Ticket("MOW", "LED", "2027-02-01", null, PassengersCount(1, 0, 0), Price("usd", 100.0)),
            mapOf(
                "MOW" to AssistedBookingInitParams.Airport("Sheremetyevo", "Moscow", null),
                "LED" to AssistedBookingInitParams.Airport("Pulkovo", "Saint Petersburg", null)
            )
        )
        AssistedBookingLaunchRouter(AppComponent.appComponent.appRouter()).openAssistedBooking(params) { throw it }
        val activity = Robolectric.buildActivity(AssistedBookingActivity::class.java, shadowOf(main).nextStartedActivity)
            .setup().get()

        // The booking screen shows the chosen ticket.
        val booking = activity.supportFragmentManager.fragments.first { it is BookingFragment }.requireView()
        assertEquals("Moscow — Saint Petersburg", booking.findViewById<TextView>(R.id.flightDirectionView).text.toString())
        assertEquals("\$100", booking.findViewById<TextView>(R.id.priceView).text.toString())

        // The order cannot start: the error screen offers a retry, which tries again and lands on the same screen.
        fun errorScreen() = activity.supportFragmentManager.fragments.lastOrNull { it is NetworkErrorFragment && it.isAdded }
        until("error screen") { errorScreen()?.view != null }
        val first = errorScreen()!!
        first.requireView().findViewById<View>(ru.cyvatix.core.R.id.retryButton).performClick()
        until("error screen again") { errorScreen().let { it != null && it !== first && it.view != null } }

        // Back leaves assisted booking.
        errorScreen()!!.requireView().findViewById<View>(R.id.backButton).performClick()
        until("booking closed") { activity.isFinishing }
        assertTrue(activity.isFinishing)
    }
}
