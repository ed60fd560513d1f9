package cyvatix.profile.old.screen.settings

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.ixdelia.utils.distance.UnitSystem
import cyvatix.profile.old.screen.appinfo.AppInfoFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ru.bruimafia.officialtickets.R
import ru.cyvatix.core.R as CoreR
import ru.cyvatix.test.AppTestRunner
import ru.cyvatix.ui.activity.MainActivity
import ru.cyvatix.ui.views.PreferenceTextView

/** Settings, opened as a user does (App info tab, Settings): unit system and price display toggles, guest rows. */
@RunWith(AppTestRunner::class)
class SettingsTest {

    private fun FragmentManager.find(type: Class<out Fragment>): Fragment? =
        fragments.firstOrNull { type.isInstance(it) && it.isAdded }
            ?: fragments.asSequence().mapNotNull { it.childFragmentManager.find(type) }.firstOrNull()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(condition: () -> Boolean) {
        repeat(100) { idle(); if (condition()) return; Thread.sleep(20) }
    }

    @Test
    fun settingsToggleUnitSystemAndPriceDisplayForGuest() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        activity.findViewById<View>(CoreR.id.bb_appinfo_tab).performClick()
        idle()
        activity.supportFragmentManager.find(AppInfoFragment::class.java)!!
            .requireView().findViewById<View>(R.id.btnSettings).performClick()
        idle()
        val view = activity.supportFragmentManager.find(SettingsFragment::class.java)!!.requireView()
        val settings = view.findViewById<View>(CoreR.id.twUnitSystem).parent as SettingsView
        val prefs = settings.presenter.settingsInteractor.appPreferences

        // Unit system: the row names the stored system; a tap flips it and the row follows.
        val unitRow = view.findViewById<PreferenceTextView>(CoreR.id.twUnitSystem)
        val before = prefs.getUnitSystem().get()
        val other = if (before == UnitSystem.METRIC) UnitSystem.NON_METRIC else UnitSystem.METRIC
        assertEquals(settings.presenter.unitSystemFormatter.getString(before), unitRow.value)
        unitRow.performClick()
        idle()
        assertEquals(other, prefs.getUnitSystem().get())
        assertEquals(settings.presenter.unitSystemFormatter.getString(other), unitRow.value)

        // Price display: a tap toggles "per passenger" and the row's text.
        val priceRow = view.findViewById<PreferenceTextView>(CoreR.id.twTotalPricePerPassenger)
        val perPassenger = prefs.totalPricePerPassenger.get()
        Thread.sleep(800) // the settings rows drop taps closer than the double-tap window
        val label = activity.getString(
            if (!perPassenger) CoreR.string.settings_price_display_per_passenger
            else CoreR.string.settings_price_display_per_all_passengers
        )
        priceRow.performClick()
        // the preference changes on an io thread; the row follows when its change reaches the main thread
        waitFor { prefs.totalPricePerPassenger.get() != perPassenger && priceRow.value.endsWith(label) }
        assertEquals(!perPassenger, prefs.totalPricePerPassenger.get())
        assertTrue(priceRow.value, priceRow.value.endsWith(label))

        // A guest has no account to delete or export.
        assertFalse(view.findViewById<TextView>(CoreR.id.btnDeleteProfile).isShown)
        assertFalse(view.findViewById<View>(CoreR.id.llProfileSection).isShown)
    }
}
