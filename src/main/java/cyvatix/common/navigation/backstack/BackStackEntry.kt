package cyvatix.common.navigation.backstack

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import cyvatix.common.navigation.SavableFragment

/**
 * A screen that was left: enough to build it again as it was.
 */
class BackStackEntry(
    val fragmentClass: Class<out Fragment>,
    val arguments: Bundle?,
    val state: Fragment.SavedState?,
    val snapshot: Any?
) {

    /**
     * A new instance of the screen with its arguments, saved view state and snapshot.
     */
    fun recreateFragment(context: Context): Fragment {
        val fragment = Fragment.instantiate(context, fragmentClass.name, arguments)
        fragment.setInitialSavedState(state)
        if (fragment is SavableFragment) fragment.setInitialSnapshot(snapshot)
        return fragment
    }

    companion object {
        /**
         * The entry of [fragment], which [fragmentManager] holds.
         */
        fun create(fragment: Fragment, fragmentManager: FragmentManager): BackStackEntry =
            BackStackEntry(
                fragmentClass = fragment.javaClass,
                arguments = fragment.arguments,
                state = fragmentManager.saveFragmentInstanceState(fragment),
                snapshot = (fragment as? SavableFragment)?.takeSnapshot()
            )
    }
}
