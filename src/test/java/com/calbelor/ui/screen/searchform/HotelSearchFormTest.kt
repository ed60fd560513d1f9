package com.calbelor.ui.screen.searchform

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.calbelor.ui.screen.search.SearchFragment
import com.calbelor.ui.screen.searchform.nested.SearchFormFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ru.cyvatix.core.R
import ru.cyvatix.test.AppTestRunner
import ru.cyvatix.ui.activity.MainActivity
import java.time.Duration

/** Hotels search form: shows the stored destination, dates and guests; "search" opens the results screen, whose unreachable server ends in the error dialog. */
@RunWith(AppTestRunner::class)
class HotelSearchFormTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }
    private inline fun <reified T : Fragment> FragmentManager.find(): T? = all().filterIsInstance<T>().firstOrNull()

    @Test
    fun formShowsParamsAndSearchOpensResultsThatFailWithErrorDialog() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        activity.findViewById<View>(R.id.bn_hotels).performClick()
        idle()
        val form = activity.supportFragmentManager.find<SearchFormFragment>()!!.requireView()
        fun text(id: Int) = form.findViewById<TextView>(id).text.toString()
        assertTrue(text(R.id.destinationText).isNotEmpty())
        assertTrue(text(R.id.checkInText).isNotEmpty() && text(R.id.checkOutText).isNotEmpty())
        assertTrue("guests: ${text(R.id.guestsText)}", text(R.id.guestsText).isNotEmpty())
        assertEquals(activity.getString(R.string.hl_search_hotels), text(R.id.searchButton))

        form.findViewById<View>(R.id.searchButton).performClick()
        idle()
        val search = activity.supportFragmentManager.find<SearchFragment>()
        assertTrue("search screen: $search", search != null && search.isResumed)
        var dialog: DialogFragment? = null
        repeat(150) {
            if (dialog == null) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20)
                dialog = activity.supportFragmentManager.findFragmentByTag("ERROR_DIALOG") as DialogFragment?
            }
        }
        assertTrue("error dialog shown", dialog?.dialog?.isShowing == true)
    }
}
