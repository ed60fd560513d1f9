/*
 * Wraps a FragmentManager's native back stack for one container: screens replace each other with
 * open and close animations and may be recorded as back stack entries. A set of root class names
 * marks screens where back stops. When the stack is empty and a non-root screen shows, back
 * replaces it with a fresh root from rootFragmentFactory. The constructor shows a root at once if
 * the container is empty.
 */
package cyvatix.common.navigation

import android.content.Context
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import ru.cyvatix.core.R

class NativeStackNavigation(
    private val context: Context,
    private val fragmentManager: FragmentManager,
    @IdRes private val containerViewId: Int,
    mainRootFragment: String,
    additionalRootFragments: Array<String>,
    private val rootFragmentFactory: (Context) -> Fragment
) : StackNavigation {
    /**
     * Root checks compare fragment class names against this array, so entries must match
     * fragment.javaClass.name exactly.
     */
    private val rootFragments: Array<String> = additionalRootFragments + mainRootFragment

    init {
        if (currentScreen() == null) {
            navigate(
                fragment = rootFragmentFactory(context),
                addToBackStack = false
            )
        }
    }

    override fun open(fragment: Fragment, addToBackStack: Boolean) {
        navigate(fragment, addToBackStack)
    }

    override fun handleBack(): Boolean {
        val entryCount = fragmentManager.backStackEntryCount
        if (entryCount > 0) {
            fragmentManager.popBackStack()
        } else {
            // With nothing to pop, a root screen ends handling with false. Any other screen, or an
            // empty container, is replaced by a new root and true is returned.
            currentScreen()?.takeIf { isRoot(it) }?.run {
                return false
            }

            navigate(
                fragment = rootFragmentFactory(context),
                addToBackStack = false
            )
        }
        return true
    }

    override fun reselect() {
        val screen = currentScreen() ?: return
        if (!isRoot(screen)) {
            backToRoot(false)
        } else {
            if (screen is OnRootReselectHandler) {
                screen.onReselect()
            }
        }
    }

    override fun backToRoot(force: Boolean) {
        if (!force && currentScreen()?.run { isRoot(this) } == true) return

        // The pop runs immediately, so currentScreen reflects it. If a root is then showing, an
        // unforced call stops; a forced call always installs a new root.
        fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)

        if (!force && currentScreen()?.run { isRoot(this) } == true) return

        navigate(
            fragment = rootFragmentFactory(context),
            addToBackStack = false
        )
    }

    private fun navigate(fragment: Fragment, addToBackStack: Boolean) {
        fragmentManager.beginTransaction().apply {
            setCustomAnimations(
                R.animator.fragment_open_enter,
                R.animator.fragment_open_exit,
                R.animator.fragment_close_enter,
                R.animator.fragment_close_exit
            )
            replace(containerViewId, fragment)
            // Only transactions added here can be popped later, and popping replays the close
            // animations set above.
            if (addToBackStack) addToBackStack(null)
            commitAllowingStateLoss()
        }
    }

    override fun clear() {
        // Unlike backToRoot, this pop is asynchronous and does not install a root afterwards.
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    private fun isRoot(fragment: Fragment): Boolean {
        return rootFragments.contains(fragment.javaClass.name)
    }

    private fun currentScreen(): Fragment? {
        return fragmentManager.findFragmentById(containerViewId)
    }
}
