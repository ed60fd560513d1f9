/*
 * Drives a persistent bottom sheet whose container view carries a BottomSheetBehavior. open shows
 * the container and replaces its fragment, and close requests the hidden state. The callback
 * installed by restoreSnapshots turns hiding into a close event and removal of the fragment and
 * container, so that call must come first for hiding to clean up. Fragment snapshots are saved and
 * restored keyed by class name.
 */
package cyvatix.common.navigation

import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jakewharton.rxrelay2.PublishRelay

class PersistentBottomSheetNavigation(
    @IdRes private val containerId: Int
) {

    val navigationEvents = PublishRelay.create<NavigationEvent>()

    /**
     * Last state requested through setState, used to skip repeated requests while the sheet is
     * settling.
     */
    private var targetState: Int? = null

    /**
     * BottomSheetBehavior.from throws IllegalArgumentException if the container view has no
     * BottomSheetBehavior in its CoordinatorLayout params.
     */
    fun bottomSheetBehavior(activity: FragmentActivity) = BottomSheetBehavior.from(
        activity.findViewById<View>(containerId)
    )

    fun close(activity: FragmentActivity): Boolean {
        currentBottomSheet(activity) ?: return false

        // apply returns its receiver, so close returns the isHideable value read before it is
        // forced to true; the sheet is hidden either way.
        return bottomSheetBehavior(activity).isHideable.apply {
            bottomSheetBehavior(activity).isHideable = true
            setState(activity, BottomSheetBehavior.STATE_HIDDEN)
        }
    }

    fun currentBottomSheet(activity: FragmentActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(containerId)

    fun open(activity: FragmentActivity, fragment: Fragment, initialState: Int?) {
        activity.supportFragmentManager.beginTransaction().apply {
            val rootView = activity.findViewById<View>(containerId)
            // The container is made visible again because clear sets it to GONE.
            rootView.visibility = View.VISIBLE
            replace(containerId, fragment)
            commitAllowingStateLoss()
        }

        initialState?.let { state ->
            setState(activity, state)
        }

        navigationEvents.accept(OpenPersistentBottomSheetEvent(fragment::class.java))
    }

    fun restoreSnapshots(activity: FragmentActivity, savedSnapshots: Map<String, Any?>) {
        (currentBottomSheet(activity) as? SavableFragment)?.apply {
            // A missing key yields null, which is passed through as the initial snapshot.
            setInitialSnapshot(savedSnapshots[this::class.java.name])
        }

        // setBottomSheetCallback replaces any previously set callback, so repeated calls keep only
        // this one.
        bottomSheetBehavior(activity).setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    currentBottomSheet(activity)?.let { bottomSheetFragment ->
                        navigationEvents.accept(CloseBottomSheetEvent(bottomSheetFragment::class.java))
                        clear(activity)
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
    }

    fun saveSnapshots(activity: FragmentActivity, snapshots: MutableMap<String, Any?>) {
        val fragment = currentBottomSheet(activity)
        if (fragment is SavableFragment) {
            snapshots[fragment::class.java.name] = fragment.takeSnapshot()
        }
    }

    private fun clear(activity: FragmentActivity) {
        activity.supportFragmentManager.beginTransaction().apply {
            currentBottomSheet(activity)?.let(this::remove)
            commitAllowingStateLoss()
        }
        activity.findViewById<View>(containerId).visibility = View.GONE
    }

    private fun setState(activity: FragmentActivity, state: Int) {
        val behavior = bottomSheetBehavior(activity)

        // Skip when the sheet is already settling towards the requested state
        if (behavior.state == BottomSheetBehavior.STATE_SETTLING && targetState != null && targetState == state) {
            // Example: the sheet is settling after setState(EXPANDED); a second setState(EXPANDED)
            // returns here without touching the behavior.
            return
        }

        behavior.state = state
        targetState = state
    }
}
