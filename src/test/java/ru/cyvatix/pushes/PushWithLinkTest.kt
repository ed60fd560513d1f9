/*
 * Builds the Intent a link push delivers: the URL as data, plus the launch type and id extras. It
 * launches MainActivity with that Intent and idles the main looper so queued work runs. It then
 * checks the router's current tab and the first activity the screen started.
 */
package ru.cyvatix.pushes

import android.content.Intent
import android.net.Uri
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.cyvatix.navigation.SearchTab
import ru.cyvatix.test.AppTestRunner
import ru.cyvatix.ui.activity.MainActivity

/** A push that carries a link (launch type 16): the app opens on Flights and shows the link in a browser tab. */
@RunWith(AppTestRunner::class)
class PushWithLinkTest {

    @Test
    fun pushLinkOpensInBrowserTabOverFlights() {
        val app = RuntimeEnvironment.getApplication()
        val push = Intent(app, MainActivity::class.java)
            .setData(Uri.parse("http://localhost/offers/summer?utm_source=push"))
            .putExtra("KEY_LAUNCH_TYPE", 16)
            .putExtra("id", "push-42")
        val activity = Robolectric.buildActivity(MainActivity::class.java, push).setup().get()
        // Opening the link is queued on the main looper; without idling, no started activity would
        // be recorded yet.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(SearchTab, activity.appRouter.currentTab())
        // nextStartedActivity takes the earliest recorded start; it must be the VIEW intent for
        // the push URL.
        val browser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("http://localhost/offers/summer?utm_source=push", browser.dataString)
    }
}
