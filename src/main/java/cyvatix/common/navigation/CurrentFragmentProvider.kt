package cyvatix.common.navigation

import androidx.fragment.app.Fragment

/**
 * A container that shows one screen at a time.
 */
interface CurrentFragmentProvider {
    fun currentFragment(): Fragment?
}
