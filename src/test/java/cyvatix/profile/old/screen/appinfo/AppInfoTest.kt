/*
 * Drives the launcher activity under Robolectric. It opens the App info tab, checks the title
 * against the build info, checks that the three rows are laid out with their labels, then taps
 * each row in turn. The main looper is paused, so each click that commits a fragment transaction
 * is followed by idling it before the fragment is looked up. Settings is tapped last because it
 * opens an overlay over the app info screen.
 */
package cyvatix.profile.old.screen.appinfo

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import cyvatix.profile.old.screen.settings.SettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import ru.bruimafia.officialtickets.R
import ru.cyvatix.di.AppComponent
import ru.cyvatix.screen.browser.BrowserActivity
import ru.cyvatix.test.AppTestRunner
import ru.cyvatix.ui.activity.MainActivity
import java.time.Duration

/** App info tab of the launcher activity: app name, rate (no store app here), privacy policy in the in-app browser, settings overlay. */
@RunWith(AppTestRunner::class)
class AppInfoTest {

    /**
     * Depth-first search: an added fragment of the type at this level wins; otherwise each
     * fragment's child manager is searched in order and the first hit is returned, and null comes
     * back when no level holds one.
     */
    private fun FragmentManager.find(type: Class<out Fragment>): Fragment? =
        fragments.firstOrNull { type.isInstance(it) && it.isAdded }
            ?: fragments.asSequence().mapNotNull { it.childFragmentManager.find(type) }.firstOrNull()

    @Test
    fun appInfoTabShowsAppAndOpensPrivacyPolicyAndSettings() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        // Runs the tasks already queued on the paused main looper without moving the clock; clicks
        // and fragment transactions post their work there.
        val idle = { shadowOf(Looper.getMainLooper()).idle() }
        idle()

        activity.findViewById<View>(ru.cyvatix.core.R.id.bb_appinfo_tab).performClick()
        idle()
        val appInfo = activity.supportFragmentManager.find(AppInfoFragment::class.java)
        assertNotNull("app info screen", appInfo)
        val view = appInfo!!.requireView()
        // The name and the privacy policy URL come from the same dependency graph the app reads,
        // so the expected values follow the build.
        val buildInfo = AppComponent.appComponent.appBuildInfo()
        assertEquals(buildInfo.appName, view.findViewById<TextView>(ru.cyvatix.core.R.id.tvTitle).text.toString())

        // Each row is on screen with its label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // Row view ids come from the app's R and labels from the core R; the idleFor just before
        // moves the clock 100 ms, so delayed layout work has run before heights are read.
        val rows = mapOf(
            R.id.btnRate to R.string.app_info_rate_app,
            R.id.btnPrivacyPolicy to ru.cyvatix.core.R.string.privacy_policy,
            R.id.btnSettings to ru.cyvatix.core.R.string.settings,
        )
        for ((row, label) in rows) {
            val rowView = view.findViewById<View>(row)
            assertTrue(rowView.isShown && rowView.height > 0)
            // Every row's label uses the same tvText id, so it is looked up inside the row rather
            // than in the whole screen.
            assertEquals(activity.getString(label), rowView.findViewById<TextView>(ru.cyvatix.core.R.id.tvText).text.toString())
        }

        // No store app can open the store page here: the row says so.
        view.findViewById<View>(R.id.btnRate).performClick()
        assertEquals(activity.getString(ru.cyvatix.core.R.string.no_google_play_app), ShadowToast.getTextOfLatestToast())

        view.findViewById<View>(R.id.btnPrivacyPolicy).performClick()
        // nextStartedActivity returns the recorded intent; the browser activity is not actually
        // launched.
        val browser = shadowOf(activity).nextStartedActivity
        assertEquals(BrowserActivity::class.java.name, browser.component?.className)
        assertEquals(buildInfo.privacyPolicy, browser.getStringExtra("url"))

        view.findViewById<View>(R.id.btnSettings).performClick()
        idle()
        val settings = activity.supportFragmentManager.find(SettingsFragment::class.java)
        assertNotNull("settings overlay", settings)
        // The settings screen holds the settings rows (currency, unit system).
        assertNotNull(settings!!.requireView().findViewById<View>(ru.cyvatix.core.R.id.twUnitSystem))
    }
}
