/*
 * Router that marks BaseFragment overlays as overlays before handing them to the base AppRouter;
 * other fragments pass through unchanged.
 */
package ru.cyvatix.ui

import androidx.fragment.app.Fragment
import cyvatix.common.navigation.AppRouter
import ru.cyvatix.ui.fragment.BaseFragment

class AsAppRouter(logger: ((String) -> Unit)) : AppRouter(logger) {

    override fun addOverlay(fragment: Fragment, addToBackStack: Boolean) {
        (fragment as? BaseFragment)?.let { it.isOverlay = true }
        // The flag is set first, so it is already in place when the base router shows the
        // fragment.
        super.addOverlay(fragment, addToBackStack)
    }

    override fun openOverlay(fragment: Fragment, addToBackStack: Boolean, isAnimated: Boolean) {
        (fragment as? BaseFragment)?.let { it.isOverlay = true }
        super.openOverlay(fragment, addToBackStack, isAnimated)
    }
}
