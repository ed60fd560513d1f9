/*
 * Controls a search form shown in a SearchFormBottomSheetView found by containerId. Whether it is
 * open comes from the view's dismissed flag, and closing goes through dismiss and emits a
 * CloseBottomSheetEvent.
 */
package cyvatix.common.navigation

import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import cyvatix.common.navigation.view.SearchFormBottomSheetView
import com.jakewharton.rxrelay2.PublishRelay
import ru.cyvatix.core.R

class SearchFormNavigation(@IdRes val containerId: Int) {

    val navigationEvents: PublishRelay<NavigationEvent> = PublishRelay.create()

    fun close(
        activity: FragmentActivity,
        animated: Boolean = true,
        needFinishActivity: Boolean = false
    ): Boolean {
        return if (isOpen(activity).not()) {
            false
        } else {
            // When finishing is requested and the view was shown on back press, the activity
            // finishes instead and no close event is emitted.
            if (needFinishActivity && bottomSheetView(activity).showedOnBackPress) {
                activity.finish()
            } else {
                bottomSheetView(activity).dismiss(animated)
                // The event carries SearchFormNavigation's class, not the form fragment's.
                navigationEvents.accept(
                    CloseBottomSheetEvent(
                        SearchFormNavigation::class.java
                    )
                )
            }
            true
        }
    }

    fun isOpen(activity: FragmentActivity): Boolean = bottomSheetView(activity).dismissed.not()

    fun currentFragment(activity: FragmentActivity): Fragment? {
        // Looks up R.id.searchFormContainer rather than containerId, and returns null unless the
        // fragment is added.
        return activity.supportFragmentManager.findFragmentById(
            R.id.searchFormContainer
        )?.takeIf(Fragment::isAdded)
    }

    fun removeFragment(activity: FragmentActivity) {
        val supportFragmentManager = activity.supportFragmentManager
        supportFragmentManager.findFragmentById(R.id.searchFormContainer)?.let { fragment ->
            supportFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
        }
    }

    /**
     * checkNotNull throws IllegalStateException when the view is absent; a view of another type
     * throws ClassCastException.
     */
    fun bottomSheetView(activity: FragmentActivity) =
        checkNotNull(activity.findViewById<View>(containerId)) as SearchFormBottomSheetView
}
