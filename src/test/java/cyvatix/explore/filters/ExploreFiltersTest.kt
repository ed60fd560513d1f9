package cyvatix.explore.filters

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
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
import ru.cyvatix.test.AppTestRunner
import ru.cyvatix.ui.activity.MainActivity

/** Explore filters: the screen's layout, shown in a fragment over MainActivity, attaches its filter widgets. */
@RunWith(AppTestRunner::class)
class ExploreFiltersTest {

    /** Shows the filters layout and hands its widgets a view model factory, as the explore feature does. */
    class FiltersHost : Fragment(), HasComponentDependencies {
        override val dependencies: List<ComponentDependencies> = listOf(object : ViewModelFactoryDependency {
            override fun factory(): ViewModelProvider.Factory = ViewModelProvider.NewInstanceFactory()
        })

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FragmentExploreFiltersBinding.inflate(inflater, container, false).root
    }

    @Test
    fun filtersScreenShowsTheRestrictionSwitches() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val host = FiltersHost()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(host.requireView().findViewById<View>(R.id.restrictionsFiltersLayout).isAttachedToWindow)
        assertTrue(host.requireView().findViewById<View>(R.id.openedOnlySwitch).isShown)
        assertTrue(host.requireView().findViewById<View>(R.id.withoutQuarantineSwitch).isShown)
    }
}
