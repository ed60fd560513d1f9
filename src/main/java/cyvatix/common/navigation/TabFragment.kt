/*
 * Hosts a tab's own stack of child fragments inside its container view. In onCreate a feature flag
 * chooses NativeStackNavigation or CustomStackNavigation, and both receive the root fragment names
 * and createRootFragment as their root factory. Open, backToRoot and clear requests go into
 * navBuffer and reach the navigation only through the subscription made in onViewCreated. Back and
 * reselect calls go straight to the navigation.
 */
package cyvatix.common.navigation

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import cyvatix.common.ui.util.disposeOnDestroy
import cyvatix.common.util.SingleEventObservable
import com.ixdelia.core.featureflags.FeatureFlag
import com.ixdelia.core.featureflags.FeatureFlagsRepository
import io.reactivex.rxkotlin.subscribeBy
import ru.cyvatix.core.R

abstract class TabFragment(
    private val mainRootFragment: String,
    private val additionalRootFragments: Array<String>,
    private val featureFlagsRepository: FeatureFlagsRepository,
) : Fragment(R.layout.fragment_tab), FragmentOpener, OnRootReselectHandler, OnBackPressHandler,
    OnBackToRootHandler, CurrentFragmentProvider, Clearable {

    // Navigation actions are buffered here and applied once the view is created
    private val navBuffer: SingleEventObservable<NavAction> = SingleEventObservable()
    /**
     * Stays null until onCreate, so back and reselect calls before then report unhandled through
     * the safe calls.
     */
    private var navigation: StackNavigation? = null

    /**
     * By default this builds mainRootFragment by class name. Subclasses can override it, and the
     * navigation builds roots through this method reference.
     */
    open fun createRootFragment(context: Context): Fragment {
        return Fragment.instantiate(context, mainRootFragment)
    }

    sealed class NavAction {
        data class Open(val fragment: Fragment, val addToBackStack: Boolean) : NavAction()
        data class BackToRoot(val hard: Boolean) : NavAction()
        object Clear : NavAction()
    }

    override fun backToRoot(hard: Boolean) {
        navBuffer.onNext(NavAction.BackToRoot(hard))
    }

    override fun clear() {
        navBuffer.onNext(NavAction.Clear)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The flag is read once per onCreate, so a changed flag only affects fragment instances
        // created afterwards.
        navigation = if (featureFlagsRepository.isEnabled(FeatureFlag.NATIVE_STACK_NAVIGATION)) {
            NativeStackNavigation(
                requireContext(),
                childFragmentManager,
                R.id.container_view,
                mainRootFragment,
                additionalRootFragments,
                ::createRootFragment
            )
        } else {
            CustomStackNavigation(
                requireContext(),
                childFragmentManager,
                R.id.container_view,
                mainRootFragment,
                additionalRootFragments,
                ::createRootFragment
            )
        }
    }

    override fun currentFragment(): Fragment? {
        return childFragmentManager.findFragmentById(R.id.container_view)
    }

    override fun onBackPressedHandled(): Boolean {
        return navigation?.handleBack() ?: false
    }

    /**
     * Reports handled whenever a navigation exists, whatever reselect did inside it.
     */
    override fun onReselect(): Boolean {
        return navigation?.let {
            it.reselect()
            true
        } ?: false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The subscription is tied to viewLifecycleOwner, so each new view subscribes afresh and
        // queued actions are applied against the current child fragment manager.
        navBuffer.observable
            .subscribeBy(
                onNext = {
                    when (it) {
                        is NavAction.Open -> navigation?.open(it.fragment, it.addToBackStack)
                        is NavAction.BackToRoot -> navigation?.backToRoot(it.hard)
                        // Clear is an object, so it is matched by equality rather than by type
                        // check.
                        NavAction.Clear -> navigation?.clear()
                    }
                }
            )
            .disposeOnDestroy(viewLifecycleOwner)
    }

    /**
     * The fragment is queued until the view exists, then handed to the navigation implementation.
     */
    override fun open(fragment: Fragment, addToBackStack: Boolean) {
        navBuffer.onNext(NavAction.Open(fragment, addToBackStack))
    }
}
