/*
 * Checks under Robolectric that clicking the bottom bar's hotels button puts HotelsTabFragment in
 * the content frame, with a resumed RootSearchFormFragment among its child fragments.
 */
package com.calbelor.ui.navigation

import android.os.Looper
import android.view.View
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ru.cyvatix.core.R
import ru.cyvatix.test.AppTestRunner
import ru.cyvatix.ui.activity.MainActivity
import com.calbelor.ui.screen.searchform.root.RootSearchFormFragment

/** Hotels is a tab of MainActivity: its bottom-bar button opens the hotel search form. */
@RunWith(AppTestRunner::class)
class HotelsTabTest {

    @Test
    fun hotelsButtonOpensSearchForm() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Idling after setup, and again after the click, runs the posted fragment transactions.
        // Without it the checks below could run before those transactions commit.
        shadowOf(Looper.getMainLooper()).idle()

        activity.findViewById<View>(R.id.bn_hotels).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val tab = activity.supportFragmentManager.findFragmentById(R.id.content_frame)
        assertTrue("tab: $tab", tab is HotelsTabFragment)
        // The form is looked for in the tab's child manager, not in the activity's own.
        val form = tab!!.childFragmentManager.fragments.firstOrNull { it is RootSearchFormFragment }
        assertTrue("children: ${tab.childFragmentManager.fragments}", form != null && form.isResumed)
    }
}
