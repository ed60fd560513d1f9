/*
 * Stores an origin and a destination in preferences, launches the main activity, opens the
 * passengers and class picker from the simple form, adds one adult and one child, picks business
 * and closes the picker. It then reads the stored simple search params back. The helpers drive the
 * main looper in small steps, since the app's work crosses threads. An Rx error handler installed
 * after launch collects any error that escapes a subscriber during the picker flow. The stored
 * params are read only once the picker has left the view tree, which shows that its close has been
 * handled.
 */
package ru.cyvatix.screen.searchform.passtripclass

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import io.reactivex.plugins.RxJavaPlugins
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ru.bruimafia.officialtickets.R
import ru.cyvatix.di.AppComponent
import ru.cyvatix.repositories.searching.params.SearchParamsStorage
import ru.cyvatix.screen.searchform.passtripclass.view.PassTripClassView
import ru.cyvatix.screen.searchform.simple.view.SimpleSearchView
import ru.cyvatix.test.AppTestRunner
import ru.cyvatix.ui.activity.MainActivity
import java.time.Duration

/**
 * Passengers and class picker of the search form: two adults, a child and business class chosen reach the form's search;
 * with places set, the form takes each change on the main thread (no error reaches Rx's handler).
 */
@RunWith(AppTestRunner::class)
class PassengersAndTripClassJobTest {

    /**
     * Advances the main looper's clock by 50 ms per try, up to 100 tries, and returns as soon as
     * done holds; the 20 ms real sleep gives background threads time to post back. With the
     * default predicate it always runs all 100 tries, about 5 s of looper time.
     */
    private fun settle(done: () -> Boolean = { false }) {
        repeat(100) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); if (done()) return; Thread.sleep(20) }
    }

    /**
     * Depth-first walk of the view tree that returns the first view of type in child order, the
     * root included; it returns null when nothing matches.
     */
    private fun <T : View> find(root: View, type: Class<T>): T? {
        if (type.isInstance(root)) return type.cast(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), type)?.let { return it }
        return null
    }

    /**
     * Each click is followed by a full settle, so the next lookup sees the click's result.
     */
    private fun click(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the double-tap guard
        view.performClick()
        settle()
    }

    @Test
    fun chosenPassengersAndClassReachTheForm() {
        val app = AppComponent.appComponent
        // commit() writes the preferences synchronously, so the places are stored before the
        // activity starts and reads them.
        app.searchParamsStorage().sharedPreferences.edit()
            .putString(SearchParamsStorage.KEY_ORIGIN, "MOW").putString(SearchParamsStorage.KEY_DESTINATION, "LED").commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        val rxErrors = mutableListOf<Throwable>()
        // The handler is set only after launch, so only errors raised from here on, during the
        // picker flow, end up in rxErrors.
        RxJavaPlugins.setErrorHandler { rxErrors += it }
        val form = find(activity.window.decorView, SimpleSearchView::class.java)!!
        click(form.findViewById(R.id.passengersView))
        val picker = find(activity.window.decorView, PassTripClassView::class.java)
        assertTrue("picker shown", picker != null)

        click(picker!!.findViewById<View>(R.id.countAdults).findViewById(R.id.btnIncrement))
        click(picker.findViewById<View>(R.id.countChild).findViewById(R.id.btnIncrement))
        click(picker.findViewById(R.id.rbBusiness))
        assertFalse("economy unchecked", picker.findViewById<RadioButton>(R.id.rbEconomy).isChecked)
        click(picker.findViewById(R.id.btnClosePassengers))
        // Waiting for the picker to leave the tree ensures its close was processed before the
        // stored params are read.
        settle { find(activity.window.decorView, PassTripClassView::class.java) == null }

        val params = app.searchParamsStorage().getSimpleSearchParams(".search")
        assertEquals(2, params.passengers.adults)
        assertEquals(1, params.passengers.children)
        // The test expects "C" as the stored trip class after business was chosen.
        assertEquals("C", params.tripClass)
        assertEquals(listOf<Throwable>(), rxErrors)
    }
}
