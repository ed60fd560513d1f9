/*
 * Robolectric tests that look up six activity classes in the package manager and drive the in-app
 * browser the way the app opens it. Each browser test starts MainActivity and idles the main
 * looper, then calls BrowserActivity.createDefaultBrowser. It takes the intent that call asked
 * MainActivity to start and builds BrowserActivity from it, so the browser gets exactly the extras
 * the app sends. Later tests detach and reattach the BrowserFragment around a page-finished
 * callback, and recreate the activity to check which objects survive.
 */
package ru.cyvatix.ui.activity

import android.content.ComponentName
import android.content.ContextWrapper
import android.content.Intent
import android.os.Looper
import android.widget.ImageView
import com.ixdelia.wxapi.WXEntryActivity
import cyvatix.flights.booking.assisted.AssistedBookingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.cyvatix.screen.browser.BrowserActivity
import ru.cyvatix.screen.browser.BrowserFragment
import ru.cyvatix.screen.documents.DocumentCreationActivity
import ru.cyvatix.screen.onboarding.OnboardingActivity
import ru.cyvatix.test.AppTestRunner

/** Every activity the app opens is declared in the manifest; the in-app browser and the WeChat entry start as opened. */
@RunWith(AppTestRunner::class)
class DeclaredActivitiesTest {

    @Test
    fun activitiesAreDeclaredAndBrowserOpensTheGivenPage() {
        val app = RuntimeEnvironment.getApplication()
        // getActivityInfo throws NameNotFoundException for a class missing from the manifest, so a
        // missing entry fails the test at that call rather than in the name comparison.
        listOf(
            MainActivity::class.java, BrowserActivity::class.java, OnboardingActivity::class.java,
            DocumentCreationActivity::class.java, AssistedBookingActivity::class.java, WXEntryActivity::class.java
        ).forEach { activity ->
            assertEquals(activity.name, app.packageManager.getActivityInfo(ComponentName(app, activity), 0).name)
        }

        // The app opens its browser from a screen with a url and a title.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Idling runs the work MainActivity posted during setup, so it is fully started before it
        // launches the browser.
        shadowOf(Looper.getMainLooper()).idle()
        BrowserActivity.createDefaultBrowser(main, "http://localhost/page", "Page")
        // Robolectric records a started intent instead of starting the activity;
        // nextStartedActivity takes that intent off the queue, and the test builds BrowserActivity
        // from it itself.
        val intent = shadowOf(main).nextStartedActivity
        val browser = Robolectric.buildActivity(BrowserActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val page = browser.visibleFragment
        assertTrue("browser shows: $page", page is BrowserFragment && page.isAdded)
        // The shadow WebView records the url of the last loadUrl call, so this checks the intent's
        // url reached the WebView without any network.
        assertEquals("http://localhost/page", shadowOf((page as BrowserFragment).webView).lastLoadedUrl)
        assertFalse(browser.isFinishing)

        // The WeChat entry starts for a regular (non sign-in) start and stays open.
        val wx = Robolectric.buildActivity(WXEntryActivity::class.java, Intent(app, WXEntryActivity::class.java)).setup().get()
        // isFinishing still false after setup shows onCreate did not call finish for this plain
        // intent.
        assertFalse(wx.isFinishing)
    }

    @Test
    fun aBrowserWithItsOwnButtonsTakesAPageLoadedWhileItHasNoView() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        BrowserActivity.createDefaultBrowser(main, "http://localhost/page", "Page", useDefaultMenu = false)
        val browser = Robolectric.buildActivity(BrowserActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val page = browser.visibleFragment as BrowserFragment

        // The fragment stays while its view is gone, and the page goes on loading meanwhile.
        page.parentFragmentManager.beginTransaction().detach(page).commitNow()
        // Calls the WebViewClient the fragment installed directly, as if a load ended while the
        // fragment had no view.
        shadowOf(page.webView).webViewClient.onPageFinished(page.webView, "http://localhost/page")
        page.parentFragmentManager.beginTransaction().attach(page).commitNow()
        // Only one page was loaded, so there is no earlier page to go back to, and the back button
        // built on reattach must be disabled.
        assertFalse(page.requireView().findViewById<ImageView>(ru.bruimafia.officialtickets.R.id.btnBack).isEnabled)
    }

    @Test
    fun theBrowserKeepsItsPageButNotTheActivityARotationDestroys() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        BrowserActivity.createDefaultBrowser(main, "http://localhost/page", "Page")
        val controller = Robolectric.buildActivity(BrowserActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val before = controller.get()
        val webView = (before.visibleFragment as BrowserFragment).webView

        // recreate destroys the activity and builds a new one, as a configuration change such as
        // rotation does.
        val after = controller.recreate().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(webView, (after.visibleFragment as BrowserFragment).webView)
        // Walks the WebView's context through each ContextWrapper's baseContext until a context
        // that is not a wrapper ends the sequence; none of them may be the destroyed activity.
        assertTrue(generateSequence(webView.context) { (it as? ContextWrapper)?.baseContext }.none { it === before })
    }
}
