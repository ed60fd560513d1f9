package cyvatix.profile.findticket

import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import cyvatix.profile.findticket.ui.FindTicketFeatureFragment
import cyvatix.profile.findticket.ui.checksuggestedemail.CheckSuggestedEmailFragment
import cyvatix.profile.findticket.ui.isallchecked.IsAllCheckedFragment
import cyvatix.profile.flightsbookinginfo.domain.model.FlightsBookingInfoItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.LocalDateTime
import ru.bruimafia.officialtickets.R
import ru.cyvatix.core.R as CoreR
import ru.cyvatix.di.AppComponent
import ru.cyvatix.test.AppTestRunner
import ru.cyvatix.ui.activity.MainActivity
import java.time.Duration

/** "Did not get my ticket": the flow suggests the e-mail of the last booking, each step kept in the session log (app DB). */
@RunWith(AppTestRunner::class)
class FindTicketFlowTest {

    private fun FragmentManager.find(type: Class<out Fragment>): Fragment? =
        fragments.firstOrNull { type.isInstance(it) && it.isAdded && it.view != null }
            ?: fragments.asSequence().mapNotNull { it.childFragmentManager.find(type) }.firstOrNull()

    private fun until(what: String, check: () -> Boolean) {
        repeat(150) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); if (check()) return; Thread.sleep(20) }
        throw AssertionError("timed out: $what")
    }

    @Test
    fun gotNothingSuggestsLastBookingEmailAndLogsTheSteps() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val app = AppComponent.appComponent
        // A booking made earlier left its e-mail (as the booking flow stores it).
        app.flightsBookingInfoRepository()
            .addInfo(FlightsBookingInfoItem("token-1", "traveller@mail.example", LocalDateTime.now().minusDays(1)))
            .blockingAwait()

        // Opened as the profile's support card opens it.
        app.appRouter().openOverlay(FindTicketFeatureFragment())
        val fm = activity.supportFragmentManager
        until("first step") { fm.find(IsAllCheckedFragment::class.java) != null }
        val db = SQLiteDatabase.openDatabase(activity.getDatabasePath("cyvatix.db").path, null, SQLiteDatabase.OPEN_READONLY)
        fun logged() = db.rawQuery("SELECT description FROM find_ticket_session_event_logs ORDER BY timestamp, id", null)
            .use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }
        // the user reads the first step (logged) for a moment before answering
        until("first step logged") { logged().isNotEmpty() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        fm.find(IsAllCheckedFragment::class.java)!!.requireView().findViewById<View>(R.id.gotNothingButton).performClick()

        until("e-mail check step") { fm.find(CheckSuggestedEmailFragment::class.java) != null }
        val emailStep = fm.find(CheckSuggestedEmailFragment::class.java)!!.requireView()
        until("e-mail shown") { emailStep.findViewById<TextView>(R.id.emailTextView).text.contains("traveller@mail.example") }

        // The session's steps are in the app database, in order.
        val expected = listOf(
            activity.getString(CoreR.string.support_find_ticket_is_all_checked_title),
            activity.getString(CoreR.string.support_find_ticket_is_all_checked_got_nothing),
            activity.getString(CoreR.string.support_find_ticket_check_suggested_email_content_title),
        )
        var logged = emptyList<String>()
        until("steps logged") {
            logged = logged()
            logged.containsAll(expected)
        }
        db.close()
        assertEquals(expected, logged.filter { it in expected })
    }
}
