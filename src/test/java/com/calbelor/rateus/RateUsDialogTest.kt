/*
 * Opens the rate-us dialog through the screen navigator over a running MainActivity, with buttons
 * and stars. A star is then tapped, and the test checks which activity was started and that the
 * dialog closed. A second dialog, opened after the first has closed, checks the later button. The
 * main looper is idled after each action because the dialog's showing and closing are posted.
 */
package com.calbelor.rateus

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.calbelor.core.rateus.config.ControlType
import com.calbelor.core.rateus.config.EmojiType
import com.calbelor.core.rateus.config.RateMode
import com.calbelor.core.rateus.config.RateUsConfig
import com.calbelor.navigator.ScreenNavigatorComponent
import com.calbelor.rateus.view.StarsRateView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ru.cyvatix.core.R
import ru.cyvatix.test.AppTestRunner
import ru.cyvatix.ui.activity.MainActivity

/** Rate us: opened through the app's navigator over MainActivity; a good rating opens the store, a poor one a letter. */
@RunWith(AppTestRunner::class)
class RateUsDialogTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Searches fragments depth first through their child managers and returns the first
     * RateUsDialog found at any level, or null.
     */
    private fun FragmentManager.findRateUs(): RateUsDialog? =
        fragments.firstNotNullOfOrNull { it as? RateUsDialog ?: it.childFragmentManager.findRateUs() }

    /**
     * Only confirmAfterRate varies between tests. The rest of the config is fixed at direct mode,
     * buttons and stars.
     */
    private fun open(confirmAfterRate: Boolean): Pair<FragmentActivity, RateUsDialog> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        ScreenNavigatorComponent.instance.rateUsScreenNavigator().openRateUsDialog(
            RateUsConfig(RateMode.DIRECT, ControlType.BUTTONS, EmojiType.STARS, confirmAfterRate)
        )
        idle()
        val dialog = activity.supportFragmentManager.findRateUs()
        // The message carries the found dialog, so a failure tells a missing dialog apart from one
        // not yet resumed.
        assertTrue("rate us shown: $dialog", dialog != null && dialog.isResumed)
        return activity to dialog!!
    }

    /**
     * Star n is the view group's child at index n - 1, so 5 taps the fifth child. The row must be
     * visible before the tap.
     */
    private fun RateUsDialog.tapStar(stars: Int) {
        val view = requireView().findViewById<StarsRateView>(R.id.starsRateView)
        assertEquals(View.VISIBLE, view.visibility)
        ((view as ViewGroup).getChildAt(stars - 1)).performClick()
        idle()
    }

    @Test
    fun goodRatingOpensStoreAndCloses() {
        val (activity, dialog) = open(confirmAfterRate = false)
        dialog.tapStar(5)

        // nextStartedActivity is the intent Robolectric recorded for the activity's next start. A
        // good rating must view the store's details page for the app's own package.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("market://details?id=${activity.packageName}", started.dataString)
        assertNull(activity.supportFragmentManager.findRateUs())
    }

    @Test
    fun poorRatingWithConfirmWritesToUs_laterCloses() {
        val (activity, dialog) = open(confirmAfterRate = true)
        dialog.tapStar(2)
        val confirm = dialog.requireView().findViewById<TextView>(R.id.confirmButton)
        assertEquals(activity.getString(R.string.hl_rate_us_write_to_us), confirm.text.toString())
        // With confirm on, the poor rating only relabels the confirm button, and no intent has
        // been started yet.
        assertNull("nothing started before confirming", shadowOf(activity).nextStartedActivity)

        confirm.performClick()
        idle()
        val started = shadowOf(activity).nextStartedActivity
        // Confirming starts a chooser and closes the dialog.
        assertEquals(Intent.ACTION_CHOOSER, started.action)
        assertNull(activity.supportFragmentManager.findRateUs())

        // A fresh activity and dialog are opened. Its later button must close the dialog without
        // any rating.
        val (againActivity, again) = open(confirmAfterRate = false)
        again.requireView().findViewById<View>(R.id.laterButton).performClick()
        idle()
        assertNull(againActivity.supportFragmentManager.findRateUs())
    }
}
