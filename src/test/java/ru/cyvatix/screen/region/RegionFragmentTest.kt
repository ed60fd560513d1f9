/*
 * Sets the default locale to en-US and opens RegionFragment as an overlay on the main activity.
 * The fragment must be opaque and list more than 50 regions, each with a distinct, non-blank
 * country. Typing " germany " must narrow the list to DE, and tapping that row must set the
 * default locale's country to DE and close the overlay.
 */
package ru.cyvatix.screen.region

import android.graphics.PixelFormat
import android.os.Looper
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ru.cyvatix.di.AppComponent
import ru.cyvatix.screen.region.ui.RegionFragment
import ru.cyvatix.screen.region.ui.RegionsAdapter
import ru.cyvatix.test.AppTestRunner
import ru.cyvatix.ui.activity.MainActivity
import ru.bruimafia.officialtickets.R
import java.time.Duration
import java.util.Locale

/** Region (opened from the settings as an overlay): one row per country, search, a picked region becomes the app's and closes the screen. */
@RunWith(AppTestRunner::class)
class RegionFragmentTest {

    @Test
    fun listsCountriesOnceSearchesAndAppliesThePickedRegion() {
        // The default locale is process-wide, so the previous one is saved here and restored in
        // finally, keeping it from leaking into later tests.
        val before = Locale.getDefault()
        try {
            // English names make the English query "germany" match.
            Locale.setDefault(Locale("en", "US"))
            Robolectric.buildActivity(MainActivity::class.java).setup()
            shadowOf(Looper.getMainLooper()).idle()
            val router = AppComponent.appComponent.appRouter()
            val fragment = RegionFragment()
            router.openOverlay(fragment, animate = false)
            shadowOf(Looper.getMainLooper()).idle()
            // An OPAQUE background keeps the screen below from showing through. A missing
            // background gives null and fails.
            assertEquals("covers the screen below", PixelFormat.OPAQUE, fragment.requireView().background?.opacity)

            val list = fragment.requireView().findViewById<RecyclerView>(R.id.rvItemsRecycler)
            val adapter = list.adapter as RegionsAdapter
            val all = adapter.items
            assertTrue("regions: ${all.size}", all.size > 50)
            // Equal sizes mean no country appears twice.
            assertEquals("each country once", all.size, all.distinctBy { it.country }.size)
            assertTrue("no blank country", all.none { it.country.isBlank() })

            // The surrounding spaces and lower case must not stop Germany matching, leaving only
            // DE.
            fragment.requireView().findViewById<EditText>(R.id.editTextMessage).setText(" germany ")
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(listOf("DE"), adapter.items.map { it.country })

            // A layout pass makes the row's view holder exist before it is tapped.
            list.measure(0, 0); list.layout(0, 0, 1000, 2000)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            // Up to 200 rounds, idling only while an overlay is still open. It never fails itself,
            // so the asserts below report a timeout.
            repeat(200) { if (router.currentOverlay() != null) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) } }
            // The picked row's country is applied as the default locale's country.
            assertEquals("DE", Locale.getDefault().country)
            assertNull("closed", router.currentOverlay())
        } finally {
            Locale.setDefault(before)
        }
    }
}
