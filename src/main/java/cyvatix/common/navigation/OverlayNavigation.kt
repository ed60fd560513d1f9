/*
 * Closes overlay fragments stacked in one container and reports each close through
 * navigationEvents. back handles the top overlay, and closeAll removes every overlay in one
 * transaction; both skip close animations when the system animator duration scale is zero.
 */
package cyvatix.common.navigation

import android.provider.Settings
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.jakewharton.rxrelay2.PublishRelay
import ru.cyvatix.core.R

class OverlayNavigation(@IdRes val containerId: Int) {

    val navigationEvents = PublishRelay.create<NavigationEvent>()

    fun back(activity: FragmentActivity): Boolean {
        // The last matching fragment in the manager's list is treated as the top overlay; with
        // none, back returns false.
        return currentOverlays(activity).lastOrNull()?.let { currentFragment ->

            if (currentFragment is OnBackPressHandler && currentFragment.onBackPressedHandled()) {
                // The overlay consumed back itself, so nothing is popped or removed.
                return true
            }

            activity.supportFragmentManager.run {
                // Any exception from the fragment manager is caught here, and back still returns
                // true.
                runCatching {
                    // When no back stack entry can be popped, the overlay is removed directly
                    // instead.
                    if (popBackStackImmediate().not()) {
                        beginTransaction().apply {
                            // A missing setting reads as 1f; 0f means animations are turned off,
                            // so no custom animations are set.
                            val scale = Settings.Global.getFloat(
                                activity.contentResolver,
                                Settings.Global.ANIMATOR_DURATION_SCALE,
                                1f,
                            )
                            if (scale != 0f) {
                                setCustomAnimations(R.anim.overlay_close_enter, R.anim.overlay_close_exit)
                            }
                            remove(currentFragment)
                            // The close event is sent before the transaction is committed.
                            navigationEvents.accept(CloseOverlayEvent(currentFragment::class.java))
                            commitAllowingStateLoss()
                        }
                    } else {
                        navigationEvents.accept(CloseOverlayEvent(currentFragment::class.java))
                    }
                }
            }
            true
        } ?: false
    }

    fun closeAll(activity: FragmentActivity): Boolean {
        val currentOverlays = currentOverlays(activity)
        if (currentOverlays.isEmpty()) {
            return false
        }

        activity.supportFragmentManager.beginTransaction().apply {
            val scale = Settings.Global.getFloat(
                activity.contentResolver,
                Settings.Global.ANIMATOR_DURATION_SCALE,
                1f,
            )
            if (scale != 0f) {
                setCustomAnimations(R.anim.overlay_close_enter, R.anim.overlay_close_exit)
            }

            currentOverlays.forEach(this::remove)

            commitAllowingStateLoss()
        }

        // Events go out after the commit call, one per overlay, in list order.
        currentOverlays.forEach { overlay ->
            navigationEvents.accept(CloseOverlayEvent(overlay::class.java))
        }

        return true
    }

    fun currentOverlays(activity: FragmentActivity): List<Fragment> = activity.supportFragmentManager.fragments
        .filter { it.id == containerId && it.isAdded }
}
