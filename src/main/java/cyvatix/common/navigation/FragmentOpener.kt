package cyvatix.common.navigation

import androidx.fragment.app.Fragment

/**
 * A container that opens screens in itself; with [addToBackStack] the current screen can be
 * returned to.
 */
interface FragmentOpener {
    fun open(fragment: Fragment, addToBackStack: Boolean)
}
