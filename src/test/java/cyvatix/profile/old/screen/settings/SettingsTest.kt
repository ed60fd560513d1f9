package cyvatix.profile.old.screen.settings

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdelia.utils.distance.UnitSystem
import cyvatix.profile.old.screen.appinfo.AppInfoFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import ru.bruimafia.officialtickets.R
import ru.cyvatix.core.R as CoreR
import ru.cyvatix.screen.currencies.CurrenciesFragment
import ru.cyvatix.test.AppTestRunner
import ru.cyvatix.ui.activity.MainActivity
import ru.cyvatix.ui.views.PreferenceTextView

/** Settings, opened as a user does (App info tab, Settings): titled rows, unit system and price display toggles, guest rows, the chosen currency marked. */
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
        val settings = (view as ViewGroup).getChildAt(0) as SettingsView
        val prefs = settings.presenter.settingsInteractor.appPreferences

        // The rows stand one below the other, each titled, the last (hotel prices) on screen too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val rows = listOf(R.id.btnCurrency, R.id.btnRegion, CoreR.id.twUnitSystem, CoreR.id.twTotalPricePerPassenger, CoreR.id.twTotalPricePerNight)
            .map { view.findViewById<View>(it) }
        rows.zipWithNext { above, below -> assertTrue(above.bottom <= below.top && above.height > 0) }
        assertTrue(rows.last().height > 0 && rows.last().bottom <= view.height)
        assertEquals(activity.getString(R.string.settings_unit_system), view.findViewById<PreferenceTextView>(CoreR.id.twUnitSystem).title)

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

        // The currency list marks the chosen currency.
        Thread.sleep(800)
        rows.first().performClick()
        fun currencies() = activity.supportFragmentManager.find(CurrenciesFragment::class.java)?.view
            ?.findViewById<RecyclerView>(R.id.rvCurrencies)?.apply { measure(0, 0); layout(0, 0, 1080, 5000) }
        waitFor { (currencies()?.childCount ?: 0) > 0 }
        val checked = currencies()!!.let { list -> (0 until list.childCount).map { list.getChildAt(it) } }
            .filter { it.findViewById<CheckedTextView>(R.id.tvCurrencyName).isChecked }
            .map { it.findViewById<TextView>(CoreR.id.tvCurrencyCode).text.toString() }
        assertEquals(listOf(prefs.getCurrency().get().uppercase()), checked)
    }
}
