package cyvatix.common.navigation

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import cyvatix.common.navigation.backstack.BackStack
import cyvatix.common.navigation.backstack.BackStackEntry
import java.util.EmptyStackException
import ru.cyvatix.core.R

/**
 * Simple wrapper for fragment manager for navigation in stack of fragments
 * with different roots for each bottom bar item
 */
class CustomStackNavigation(
    private val context: Context,
    private val fragmentManager: FragmentManager,

    /**
     * This container will be used to launch fragment transactions
     */
    private val containerViewId: Int,
    /**
     * Class name of the main root fragment
     */
    mainRootFragment: String,
    /**
     * Class names of fragments that are also treated as roots
     */
    additionalRootFragments: Array<String>,

    /**
     * Factory used to create root fragment instances
     */
    private val rootFragmentFactory: (Context) -> Fragment
) : StackNavigation {

    /**
     * Only membership is checked, so the order of root names does not matter.
     */
    private val rootFragments = additionalRootFragments + mainRootFragment
    /**
     * Holds the screens beneath the current one. The current screen lives only in the container.
     */
    private val stack = BackStack()

    init {
        // A fragment restored by the fragment manager fills the container, so the root is only
        // created when it is empty.
        if (currentScreen() == null) {
            /*
             First launch with empty stack.
             */
            navigate(rootFragmentFactory(context), true)
        }
    }

    fun currentScreen() = fragmentManager.findFragmentById(containerViewId)

    /**
     * Opens [fragment] on top of stack. Current screen added to stack only if [saveToBackStack].
     */
    override fun open(fragment: Fragment, saveToBackStack: Boolean) {
        // Save the current screen before replace destroys it. Without saveToBackStack it is simply
        // dropped.
        val currentFragment = currentScreen()
        if (saveToBackStack) {
            if (currentFragment != null) {
                stack.push(
                    BackStackEntry(
                        fragmentClass = currentFragment::class.java,
                        arguments = currentFragment.arguments,
                        state = fragmentManager.saveFragmentInstanceState(currentFragment),
                        snapshot = (currentFragment as? SavableFragment)?.takeSnapshot()
                    )
                )
            }
        }
        navigate(fragment = fragment, forward = true)
    }

    /**
     * Handle back button press.
     *
     * @return **true** if consumed event, **false** otherwise.
     */
    override fun handleBack(): Boolean {
        if (!stack.isEmpty()) {
            val previousFragment = stack.pop()
            // Rebuilt from the saved class, arguments, state and snapshot, with the back
            // animation.
            navigate(fragment = previousFragment.recreateFragment(context), forward = false)
            return true
        }

        //Look if it's already root
        when (val currentFragment = currentScreen()) {
            // An empty container falls through and loads a fresh root.
            null -> Unit
            else -> {
                if (isRoot(currentFragment))
                    // Returning false at a root leaves the back press to the caller.
                    return false
            }
        }

        //Go to default fragment
        navigate(rootFragmentFactory(context), false)
        return true
    }

    /**
     * Handle bottom bar item re-selection.
     */
    override fun reselect() {

        //Look, if it's already root
        val currentScreen = currentScreen() ?: return

        if (isRoot(currentScreen)) {
            //Check for custom re-selection logic implementation
            if (currentScreen is OnRootReselectHandler) {
                currentScreen.onReselect()
            }
        } else {
            backToRoot(false)
        }
    }

    /**
     * Switch to root screen. If current screen is already root and [forceReload] is false
     * nothing happens. Otherwise root screen is recreated from factory.
     */
    override fun backToRoot(forceReload: Boolean) {
        when {
            // A forced reload skips the already-root check.
            forceReload -> Unit
            else -> {
                with(currentScreen()) {
                    if (this != null && isRoot(this))
                        return
                }
            }
        }

        /*
         Fast forward to first screen
         */
        if (stack.size > 1) {
            if (stack.empty()) {
                throw EmptyStackException()
            }
            // Keeps only the bottom entry. For example, size 4 gives 3 pops, then that entry is
            // popped below.
            while (stack.size != 1) {
                stack.pop()
            }
        }
        // The stack is always empty after this.
        val firstScreen = when {
            stack.isEmpty() -> null
            else -> stack.pop()
        }

        val fragment = when (firstScreen) {
            null -> rootFragmentFactory(context)
            else -> {
                // The saved bottom screen is reused only if it is a root and no reload was forced.
                if (!forceReload && rootFragments.contains(firstScreen.fragmentClass.name))
                    firstScreen.recreateFragment(context)
                else
                    rootFragmentFactory(context)
            }
        }

        navigate(fragment, forward = false)
    }

    /**
     * Clear stack keeping current screen. After clear back always lead to root.
     */
    override fun clear() {
        // The current screen stays in the container, so the next back goes through the root path
        // of handleBack.
        stack.clear()
    }

    /**
     * Use custom animations and add new [fragment] on [containerViewId].
     */
    fun navigate(
        fragment: Fragment,
        forward: Boolean
    ) {
        val transaction = fragmentManager.beginTransaction()

        val enterRes: Int
        val exitRes: Int
        if (forward) {
            enterRes = R.animator.fragment_open_enter
            exitRes = R.animator.fragment_open_exit
        } else {
            enterRes = R.animator.fragment_close_enter
            exitRes = R.animator.fragment_close_exit
        }
        transaction.setCustomAnimations(
            enterRes,
            exitRes
        )

        // Nothing is added to the fragment manager's back stack. History lives only in this stack.
        transaction.replace(containerViewId, fragment)
        // This can also run after the state is saved, at the cost of the transaction possibly
        // being lost.
        transaction.commitAllowingStateLoss()
    }

    /**
     * Check whether [fragment] is stack's root.
     */
    fun isRoot(fragment: Fragment) =
        rootFragments.contains(fragment::class.java.name)
}
