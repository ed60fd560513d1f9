/*
 * Drives a modal bottom sheet hosted in a BottomSheetView found by containerId, with its content
 * fragment placed in bottomSheetViewContainer. openBottomSheet runs a caller-supplied callback
 * that adds the content and returns its class, fills the header and shows the sheet. The view's
 * onClosed hook later removes that fragment. Opening and closing are announced on
 * navigationEvents.
 */
package cyvatix.common.navigation

import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import cyvatix.common.navigation.view.BottomSheetView
import com.jakewharton.rxrelay2.PublishRelay
import kotlin.reflect.KClass
import ru.cyvatix.core.R

class ModalBottomSheetNavigation(
    @IdRes val containerId: Int
) {
    val navigationEvents: PublishRelay<NavigationEvent> = PublishRelay.create()

    /**
     * @return true if bottom sheet was hidden
     * */
    fun closeBottomSheet(activity: FragmentActivity): Boolean {
        return if (isBottomSheetOpened(activity)) {
            val bottomSheetLayout = getBottomSheetView(activity).bottomSheetLayout
            bottomSheetLayout.hide()
            true
        } else false
    }

    fun openBottomSheet(
        activity: FragmentActivity,
        title: String?,
        subtitle: String?,
        showHeader: Boolean,
        addBottomSheetFragment: () -> KClass<out Fragment>,
        expanded: Boolean = true
    ) {
        // When a sheet is already open, the new one is deferred. The existing onClosed hook is
        // wrapped so it runs first and then retries this open, and the current sheet is hidden.
        if (isBottomSheetOpened(activity)) {
            val onClosed = getBottomSheetView(activity).onClosed
            getBottomSheetView(activity).onClosed = {
                onClosed?.invoke()
                openBottomSheet(
                    activity,
                    title,
                    subtitle,
                    showHeader,
                    addBottomSheetFragment,
                    expanded
                )
            }
            closeBottomSheet(activity)
        } else {
            // Content is added before the header is set and the sheet shown, and the returned
            // class is what the open event reports.
            val fragmentClass = addBottomSheetFragment()
            val bottomSheetView = getBottomSheetView(activity)

            bottomSheetView.bottomSheetLayout.setTitle(title, subtitle)
            bottomSheetView.showHeader(showHeader)

            // Replaces any earlier hook. requireNotNull throws if the container holds no fragment
            // at close time. The class is read before removal so the close event can report it.
            bottomSheetView.onClosed = {
                val currentFragment = requireNotNull(currentFragment(activity))
                val fromFragmentClass = currentFragment::class.java

                //remove current fragment from container
                updateBottomSheetFragment(activity) {
                    remove(currentFragment)
                }
                navigationEvents.accept(
                    CloseBottomSheetEvent(
                        fragment = fromFragmentClass
                    )
                )
            }
            bottomSheetView.show(expanded)
            navigationEvents.accept(
                OpenBottomSheetEvent(
                    fragment = fragmentClass.java
                )
            )
        }
    }

    fun isBottomSheetOpened(activity: FragmentActivity): Boolean {
        return getBottomSheetView(activity).isBottomSheetOpened
    }

    fun getBottomSheetView(activity: FragmentActivity): BottomSheetView {
        // Throws if containerId is not in the layout, and the cast fails if the view is not a
        // BottomSheetView.
        return checkNotNull(activity.findViewById<View>(containerId)) as BottomSheetView
    }

    /**
     * Every sheet content change goes through this helper. Commits allowing state loss, so changes
     * made after the activity saved its state still go through but may be missing after a restore.
     */
    internal fun updateBottomSheetFragment(activity: FragmentActivity, update: FragmentTransaction.() -> Unit) {
        activity.supportFragmentManager.beginTransaction().apply {
            update()
        }.commitAllowingStateLoss()
    }

    fun currentFragment(activity: FragmentActivity): Fragment? {
        val fragmentManager = activity.supportFragmentManager
        // Uses the fixed bottomSheetViewContainer id, the one the add callbacks write to, not
        // containerId.
        return fragmentManager.findFragmentById(R.id.bottomSheetViewContainer)
    }
}
