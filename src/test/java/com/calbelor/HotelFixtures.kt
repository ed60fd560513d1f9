package com.calbelor

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.calbelor.sdk.di.CalbelorSdkComponent
import com.calbelor.sdk.model.Search
import com.calbelor.ui.screen.search.list.ResultsListFragment
import com.calbelor.ui.screen.searchform.nested.SearchFormFragment
import com.calbelor.ui.view.hotel.HotelListItemViewModel
import org.robolectric.Shadows.shadowOf
import ru.cyvatix.core.R
import java.time.Duration

/**
 * A hotel search as a user runs it: from the Hotels tab's form, answered by the hotels stand-in (stubs/standin,
 * hotels.json). The form starts on the app's default destination, New York, one night from today for two adults, in
 * dollars.
 */
object HotelFixtures {

    fun until(what: String, check: () -> Boolean) {
        repeat(300) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); if (check()) return; Thread.sleep(20) }
        throw AssertionError("timed out: $what")
    }

    fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    inline fun <reified T : Fragment> FragmentManager.find(): T? = all().filterIsInstance<T>().firstOrNull { it.isResumed }

    /** Taps the middle of [view] where it lies on screen, as a finger would: a view of no size gets no tap. */
    fun tap(activity: FragmentActivity, view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) activity.window.decorView
            .dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
    }

    /** Opens the Hotels tab and taps the form's search. */
    fun tapSearch(activity: FragmentActivity) {
        activity.findViewById<View>(R.id.bn_hotels).performClick()
        until("search form") { activity.supportFragmentManager.find<SearchFormFragment>() != null }
        activity.supportFragmentManager.find<SearchFormFragment>()!!.requireView().findViewById<View>(R.id.searchButton).performClick()
    }

    /** Searches from the form and waits for the final results on the list. */
    fun searchFromForm(activity: FragmentActivity): ResultsListFragment {
        tapSearch(activity)
        val search = CalbelorSdkComponent.instance.searchRepository().searchStream
        until("final results listed") {
            (search.value as? Search.Results)?.isFinal == true &&
                activity.supportFragmentManager.find<ResultsListFragment>()?.resultsAdapter?.items.orEmpty().any { it is HotelListItemViewModel }
        }
        return activity.supportFragmentManager.find<ResultsListFragment>()!!
    }
}
