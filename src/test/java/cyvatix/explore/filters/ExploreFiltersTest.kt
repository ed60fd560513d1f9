/*
 * Each test sets up MainActivity, adds a FiltersHost over android.R.id.content with commitNow,
 * idles the main looper and then inspects the inflated layout. Widgets inside that layout get
 * their view models from the factory that FiltersHost exposes through its dependencies.
 */
package cyvatix.explore.filters

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import cyvatix.common.di.android.ComponentDependencies
import cyvatix.common.di.android.HasComponentDependencies
import cyvatix.explore.filters.databinding.FragmentExploreFiltersBinding
import cyvatix.explore.filters.di.ViewModelFactoryDependency
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ru.bruimafia.officialtickets.R
import ru.cyvatix.di.AppComponent
import ru.cyvatix.test.AppTestRunner
import ru.cyvatix.ui.activity.MainActivity

/** Explore filters: the screen's layout, shown in a fragment over MainActivity, attaches its filter widgets. */
@RunWith(AppTestRunner::class)
class ExploreFiltersTest {

    /**
     * Shows the filters layout and hands its widgets a view model factory, as the explore feature does: a view model
     * that takes the app's router gets it.
     */
    class FiltersHost : Fragment(), HasComponentDependencies {
        override val dependencies: List<ComponentDependencies> = listOf(object : ViewModelFactoryDependency {
            override fun factory(): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T = modelClass.constructors.single().let {
                    if (it.parameterCount == 0) it.newInstance() else it.newInstance(AppComponent.appComponent.appRouter())
                } as T
            }
        })

        /**
         * The binding inflates without attaching, and the fragment manager then places the root
         * into the container.
         */
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FragmentExploreFiltersBinding.inflate(inflater, container, false).root
    }

    @Test
    fun filtersScreenShowsTheRestrictionSwitches() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val host = FiltersHost()
        // commitNow attaches the fragment at once, so requireView works without waiting.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        // isAttachedToWindow shows the restrictions block is in the window's hierarchy, not merely
        // inflated.
        assertTrue(host.requireView().findViewById<View>(R.id.restrictionsFiltersLayout).isAttachedToWindow)
        assertTrue(host.requireView().findViewById<View>(R.id.openedOnlySwitch).isShown)
        assertTrue(host.requireView().findViewById<View>(R.id.withoutQuarantineSwitch).isShown)
    }

    @Test
    fun convenientLayoverInfoIconOpensTheInfoSheet() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val host = FiltersHost()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        // Idling afterwards runs whatever the click posted before the sheet is looked up.
        host.requireView().findViewById<View>(R.id.convenientInfoImageView).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The sheet is read through the app router, and the failure message names what was found
        // there.
        val sheet = AppComponent.appComponent.appRouter().currentModalBottomSheet()
        assertTrue("info sheet: $sheet", sheet?.view?.findViewById<View>(R.id.applyFilterButton)?.isShown == true)
    }
}
