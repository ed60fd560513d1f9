/*
 * Sets up MainActivity so the app router exists, then stores RUB as the preferred currency. It
 * opens CurrenciesFragment as an overlay with a callback that captures the chosen code. The test
 * checks list order and the checked item, then the filtered list after a search is typed, and
 * finally the code handed to the callback when a row is tapped.
 */
package ru.cyvatix.screen.currencies

import android.graphics.PixelFormat
import android.os.Looper
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ru.cyvatix.di.AppComponent
import ru.cyvatix.test.AppTestRunner
import ru.cyvatix.ui.activity.MainActivity
import ru.bruimafia.officialtickets.R

/** Currencies (opened from the settings): preferred currencies on top, search by name or code, a tap hands the choice on. */
@RunWith(AppTestRunner::class)
class CurrenciesFragmentTest {

    @Test
    fun listsPreferredFirstSearchesAndHandsTheTappedCurrencyOn() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // Stored upper-case; the list is expected to mark it as the lower-case code "rub".
        AppComponent.appComponent.appPreferences().currency.set("RUB")

        var chosen: String? = null
        val fragment = CurrenciesFragment().apply { onCurrencySelect = { chosen = it } }
        AppComponent.appComponent.appRouter().openOverlay(fragment, animate = false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("covers the screen below", PixelFormat.OPAQUE, fragment.requireView().background?.opacity)

        val all = fragment.currenciesAdapter.currentList
        // usd and eur lead the list, and only rub is checked.
        assertEquals(listOf("usd", "eur"), all.take(2).map { it.code })
        assertEquals(listOf("rub"), all.filter { it.isChecked }.map { it.code })
        assertEquals("each currency once", all.size, all.distinctBy { it.code }.size)
        // Entries after rub must be in name order.
        val rest = all.drop(all.indexOfFirst { it.code == "rub" } + 1).map { it.name }
        assertEquals(rest.sorted(), rest)

        // Padded and upper-case, so matches require trimming and case-insensitive comparison of
        // code or name.
        fragment.requireView().findViewById<EditText>(R.id.editTextMessage).setText("  EUR ")
        val found = { fragment.currenciesAdapter.currentList }
        // Waits until the list shrinks. return@repeat only skips a round, so once filtered the
        // remaining rounds do nothing.
        repeat(100) { if (found().size < all.size) return@repeat; Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
        assertTrue("found: ${found()}", found().isNotEmpty() && found().all { it.code.contains("eur") || it.name.contains("eur", true) })

        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rvCurrencies)
        // measure(0, 0) is unspecified in both directions; layout then binds view holders so the
        // eur row can be clicked.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        val row = (0 until list.adapter!!.itemCount).first { fragment.currenciesAdapter.currentList[it].code == "eur" }
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("eur", chosen)
    }
}
