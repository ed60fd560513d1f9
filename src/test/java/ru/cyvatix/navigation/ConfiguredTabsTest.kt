/*
 * Starts the launcher activity, taps bottom-bar tabs by their visible titles and looks up the
 * hosted fragment by type. For the Rental cars browser, it checks that the configured URL loads
 * and that a tab switch brings no further reload. It also checks that the WebView survives
 * recreation without holding the old activity and is destroyed when the activity finishes. For the
 * App info tab, it checks the formatted app name and the rate and privacy rows.
 */
package ru.cyvatix.navigation

import android.content.ContextWrapper
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.quaberen.travel.app.App
import com.quaberen.travel.sdk.Config
import cyvatix.common.browser.BrowserFragment
import cyvatix.profile.old.screen.appinfo.AppInfoFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import ru.cyvatix.core.R
import ru.cyvatix.screen.browser.BrowserActivity
import ru.cyvatix.test.AppTestRunner
import ru.cyvatix.ui.activity.MainActivity

/** The Rental cars and App info tabs that the App's Config adds to the bottom bar. */
@RunWith(AppTestRunner::class)
class ConfiguredTabsTest {

    /**
     * The cast requires the application to be App, whose config lists the tabs.
     */
    private val app = RuntimeEnvironment.getApplication() as App

    private fun openTab(label: Int): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        tapTab(activity, label)
        return activity
    }

    private fun tapTab(activity: MainActivity, label: Int) {
        val bar = activity.findViewById<BottomBar>(R.id.bottomBar)
        // single throws unless exactly one tab carries the label, so tab titles must differ.
        val tab = (0 until bar.childCount).map { bar.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.tvTitle).text == app.getString(label) }
        tab.performClick()
        // Moves the clock one second so delayed tab transitions have run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /**
     * Checks each fragment's own type before its children and returns the first match typed as F.
     * Unlike the lookup in AppInfoTest, it does not require isAdded.
     */
    private fun <F : Fragment> FragmentManager.find(type: Class<F>): F? =
        fragments.firstNotNullOfOrNull { if (type.isInstance(it)) type.cast(it) else it.childFragmentManager.find(type) }

    @Test
    fun rentalCarsTabLoadsTheConfiguredPage() {
        val activity = openTab(R.string.nav_rental_cars)

        // Exactly one RentalCars entry is expected in the config, and its url is what the page
        // must load.
        val url = app.config.tabs.filterIsInstance<Config.Tab.RentalCars>().single().url
        val browser = checkNotNull(activity.supportFragmentManager.find(BrowserFragment::class.java))
        // The shadow records the argument of the last loadUrl call.
        assertEquals(url, shadowOf(browser.webView).lastLoadedUrl)
        assertEquals(app.getString(R.string.nav_rental_cars), browser.requireView().findViewById<TextView>(R.id.titleView).text)
    }

    @Test
    fun rentalCarsTabRepeatsNoButtonAfterATabSwitch() {
        val activity = openTab(R.string.nav_rental_cars)
        val browser = checkNotNull(activity.supportFragmentManager.find(BrowserFragment::class.java))
        browser.requireView().findViewById<View>(ru.bruimafia.officialtickets.R.id.refreshButton).performClick()
        assertEquals(1, shadowOf(browser.webView).reloadInvocations)

        // Away to Flights and back: the browser's view is made anew and the page is not reloaded again.
        tapTab(activity, R.string.nav_search)
        tapTab(activity, R.string.nav_rental_cars)
        // The same fragment object is read again, so its reload count also covers the view made
        // anew after the switch.
        assertEquals(1, shadowOf(browser.webView).reloadInvocations)
    }

    @Test
    fun rentalCarsTabKeepsItsPageButNotTheActivityARotationDestroys() {
        // The controller is kept so the same activity can be recreated and later destroyed.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val before = controller.get()
        tapTab(before, R.string.nav_rental_cars)
        val webView = checkNotNull(before.supportFragmentManager.find(BrowserFragment::class.java)).webView

        // recreate tears down the activity and builds a new one, as a configuration change does.
        val after = controller.recreate().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(webView, checkNotNull(after.supportFragmentManager.find(BrowserFragment::class.java)).webView)
        // Walks the WebView's context chain through ContextWrapper.baseContext; no link may be the
        // activity that recreate replaced.
        assertTrue(generateSequence(webView.context) { (it as? ContextWrapper)?.baseContext }.none { it === before })

        // Closing the app ends the page.
        controller.pause().stop().destroy()
        assertTrue(shadowOf(webView).wasDestroyCalled())
    }

    @Test
    fun appInfoTabShowsTheAppAndItsLinks() {
        val activity = openTab(R.string.about_title)
        val info = checkNotNull(activity.supportFragmentManager.find(AppInfoFragment::class.java)).requireView()
        // The label comes from the package manager and is formatted into about_information_text to
        // form the expected text.
        val appName = app.packageManager.getApplicationLabel(app.applicationInfo).toString()
        assertEquals(app.getString(R.string.about_information_text, appName), info.findViewById<TextView>(ru.bruimafia.officialtickets.R.id.tvInfo).text)

        // No store app is installed: rating shows a toast instead.
        info.findViewById<View>(ru.bruimafia.officialtickets.R.id.btnRate).performClick()
        assertEquals(app.getString(R.string.no_google_play_app), ShadowToast.getTextOfLatestToast())

        // The privacy policy from the app's settings opens in the in-app browser.
        info.findViewById<View>(ru.bruimafia.officialtickets.R.id.btnPrivacyPolicy).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(BrowserActivity::class.java.name, started.component?.className)
        // The expected URL comes from a string resource of the app module.
        assertEquals(app.getString(ru.bruimafia.officialtickets.R.string.com_quaberen_privacy_policy), started.getStringExtra("url"))
    }
}
