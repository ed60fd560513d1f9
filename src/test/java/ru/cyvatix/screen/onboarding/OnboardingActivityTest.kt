/*
 * Starts OnboardingActivity and finds OnboardingFragment in its container. It presses "next" once
 * per pager page, checking that the page index advances and the activity stays open until the last
 * press. The last press finishes the activity and sets the onboardingShown preference. A second
 * start must then finish at once without adding a fragment.
 */
package ru.cyvatix.screen.onboarding

import android.os.Looper
import android.view.View
import androidx.viewpager.widget.ViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import ru.cyvatix.di.AppComponent
import ru.bruimafia.officialtickets.R
import ru.cyvatix.core.R as CoreR
import java.time.Duration
import ru.cyvatix.test.AppTestRunner

/** Onboarding (started by the app for a first launch): pages are walked with "next", the last one closes it for good. */
@RunWith(AppTestRunner::class)
class OnboardingActivityTest {

    @Test
    fun nextWalksThePagesAndTheLastClosesOnboardingForGood() {
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        // Idling commits the fragment transaction before the container is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.findFragmentById(CoreR.id.container)
        assertTrue("shown: $fragment", fragment is OnboardingFragment)

        val root = fragment!!.requireView()
        val pager = root.findViewById<ViewPager>(CoreR.id.viewPager)
        // The page count comes from the adapter, and the loop index is the expected current page,
        // so each press must move exactly one page.
        val pages = pager.adapter!!.count
        assertTrue("pages: $pages", pages >= 4)
        repeat(pages) { page ->
            assertEquals(page, pager.currentItem)
            assertFalse(activity.isFinishing)
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1)) // "next" ignores double taps
            root.findViewById<View>(R.id.nextButton).performClick()
            // Lets the page change, or the finish, take effect before the next check.
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(activity.isFinishing)
        assertTrue(AppComponent.appComponent.appPreferences().onboardingShown.get())

        // Shown once: a later start closes at once and adds no page.
        val again = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        assertTrue(again.isFinishing)
        assertEquals(null, again.supportFragmentManager.findFragmentById(CoreR.id.container))
    }
}
