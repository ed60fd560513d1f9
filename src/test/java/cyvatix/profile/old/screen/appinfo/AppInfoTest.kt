package cyvatix.profile.old.screen.appinfo

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import cyvatix.profile.old.screen.settings.SettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ru.bruimafia.officialtickets.R
import ru.cyvatix.di.AppComponent
import ru.cyvatix.screen.browser.BrowserActivity
import ru.cyvatix.test.AppTestRunner
import ru.cyvatix.ui.activity.MainActivity

/** App info tab of the launcher activity: app name, privacy policy in the in-app browser, settings overlay. */
@RunWith(AppTestRunner::class)
class AppInfoTest {

    private fun FragmentManager.find(type: Class<out Fragment>): Fragment? =
        fragments.firstOrNull { type.isInstance(it) && it.isAdded }
            ?: fragments.asSequence().mapNotNull { it.childFragmentManager.find(type) }.firstOrNull()

    @Test
    fun appInfoTabShowsAppAndOpensPrivacyPolicyAndSettings() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val idle = { shadowOf(Looper.getMainLooper()).idle() }
        idle()

        activity.findViewById<View>(ru.cyvatix.core.R.id.bb_appinfo_tab).performClick()
        idle()
        val appInfo = activity.supportFragmentManager.find(AppInfoFragment::class.java)
        assertNotNull("app info screen", appInfo)
        val view = appInfo!!.requireView()
        val buildInfo = AppComponent.appComponent.appBuildInfo()
        assertEquals(buildInfo.appName, view.findViewById<TextView>(ru.cyvatix.core.R.id.tvTitle).text.toString())

        view.findViewById<View>(R.id.btnPrivacyPolicy).performClick()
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
