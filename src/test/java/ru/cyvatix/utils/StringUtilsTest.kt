/*
 * Calls StringUtils with the Robolectric Application, so each expected text depends on the app's
 * string and plural resources.
 */
package ru.cyvatix.utils

import android.app.Application
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import ru.cyvatix.core.R
import ru.cyvatix.test.AppTestRunner

/** The ticket and history texts, read from the app's linked resources. */
@RunWith(AppTestRunner::class)
class StringUtilsTest {

    private val context: Application = RuntimeEnvironment.getApplication()

    @Test
    fun flightDurationIsSplitIntoHoursAndMinutes() {
        // 125 minutes give 2 whole hours and 5 minutes left over, and the minutes are written with
        // two digits, "05".
        assertEquals("2 h 05 min", StringUtils.getDurationString(context, 125))
    }

    @Test
    fun passengerTextLeavesOutMissingKinds() {
        val text = { adults: Int, children: Int, infants: Int ->
            StringUtils.getDetailPassengersText(
                context, adults, children, infants,
                R.plurals.talk_back_detail_passengers_adult,
                R.plurals.talk_back_detail_passengers_child,
                R.plurals.talk_back_detail_passengers_infant
            )
        }
        // Children is 0, so that kind is left out; the counts pick the plural forms, 2 "adults"
        // and 1 "infant", joined with a comma.
        assertEquals("2 adults, 1 infant", text(2, 0, 1))
        assertEquals("", text(0, 0, 0))
    }
}
