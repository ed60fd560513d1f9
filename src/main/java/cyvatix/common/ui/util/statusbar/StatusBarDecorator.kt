/*
 * Keeps the activity's light-status-bar flag in line with the fragments whose views lie under the
 * status bar. A fragment lifecycle callback, registered recursively at construction, sorts each
 * new fragment view into overlay, bottom-sheet or normal and keeps it in an ordered list. Each
 * view is removed from the list when it is destroyed. After each change, invalidate uses the first
 * entry, or the second when asOverlay is set, to pick light or dark. The container and class sets
 * only affect views created after they are filled.
 */
package cyvatix.common.ui.util.statusbar

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import cyvatix.common.ui.util.decorView
import cyvatix.common.ui.util.findParentById
import java.lang.ref.WeakReference
import java.util.LinkedList
import kotlin.reflect.KClass

class StatusBarDecorator(
    activity: FragmentActivity
) {
    /**
     * Held weakly so the activity is not kept alive. Once it is cleared, invalidate throws
     * IllegalArgumentException.
     */
    private val weakActivity = WeakReference(activity)

    /**
     * The window's light flag at construction. It is used when no decoration decides.
     */
    private val defaultStatusBar =
        (activity.decorView().systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0

    val overlayContainers = mutableSetOf<Int>()
    val bottomSheetContainers = mutableSetOf<Int>()
    val darkBackgroundFragments = mutableSetOf<KClass<out Fragment>>()

    /**
     * A reused buffer for getLocationInWindow; index 1 holds the y coordinate.
     */
    private val viewLocation = IntArray(2)

    /**
     * Index 0 drives the status bar, and index 1 drives it when asOverlay is set.
     */
    private val decorations = LinkedList<Decoration>()

    init {
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(LifecycleCallbacks(), true)
    }

    fun invalidate(asOverlay: Boolean = false) {
        val activity = requireNotNull(weakActivity.get()) {
            "Updating the status bar is not possible since the activity is destroyed."
        }

        val isNightMode = (activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
            Configuration.UI_MODE_NIGHT_YES

        // Night mode always clears the flag. Otherwise, an empty list, or a list of one entry when
        // asOverlay is set, falls back to defaultStatusBar.
        val isLight = when {
            isNightMode -> false
            asOverlay -> decorations.getOrNull(1)?.isLightStatusBar()
            else -> decorations.firstOrNull()?.isLightStatusBar()
        } ?: defaultStatusBar

        val decorView = activity.decorView()
        decorView.systemUiVisibility = if (isLight) {
            decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }

    /**
     * Bottom sheets are dark, and so are fragments whose class is, or extends, one in
     * darkBackgroundFragments. Otherwise the nearest StatusBarDecoration among the fragment and
     * its ancestors decides, and light is assumed if there is none.
     */
    private fun Decoration.isLightStatusBar(): Boolean {
        if (type == Decoration.Type.BOTTOM_SHEET) return false

        if (darkBackgroundFragments.any { it.java.isAssignableFrom(fragment.javaClass) }) return false

        return fragment.getStatusBarDecoration()?.isLightStatusBar() ?: true
    }

    private tailrec fun Fragment.getStatusBarDecoration(): StatusBarDecoration? {
        return when (this) {
            is StatusBarDecoration -> this
            else -> parentFragment?.getStatusBarDecoration()
        }
    }

    private inner class LifecycleCallbacks : FragmentManager.FragmentLifecycleCallbacks() {

        override fun onFragmentViewCreated(
            fragmentManager: FragmentManager,
            fragment: Fragment,
            view: View,
            savedInstanceState: Bundle?
        ) {
            // Overlay containers are checked first, so a view that matches both sets is typed
            // OVERLAY.
            val type = when {
                overlayContainers.any { view.findParentById(it) != null } -> {
                    Decoration.Type.OVERLAY
                }
                bottomSheetContainers.any { view.findParentById(it) != null } -> {
                    Decoration.Type.BOTTOM_SHEET
                }
                else -> {
                    view.getLocationInWindow(viewLocation)

                    // Only views starting at the top of the window are decorated
                    if (viewLocation[1] == 0) Decoration.Type.NORMAL else null
                }
            }

            if (type != null) {
                val decoration = Decoration(fragment, type)

                // A normal entry goes in front of the first existing normal one, or at the end if
                // there is none. Any other type goes to the front.
                if (decorations.isNotEmpty() && type == Decoration.Type.NORMAL) {
                    val index = decorations.indexOfFirst { it.type == Decoration.Type.NORMAL }

                    decorations.add(if (index < 0) decorations.size else index, decoration)
                } else {
                    decorations.addFirst(decoration)
                }

                // List.sort is stable, so this only moves descendants ahead of their ancestors.
                // Unrelated fragments keep the order in which they were inserted.
                decorations.sort()

                invalidate()
            }
        }

        override fun onFragmentViewDestroyed(fragmentManager: FragmentManager, fragment: Fragment) {
            with(decorations.iterator()) {
                while (hasNext()) {
                    // Only the first matching entry is removed, and invalidate runs only when a
                    // match is found.
                    if (next().fragment == fragment) {
                        remove()
                        invalidate()

                        break
                    }
                }
            }
        }
    }

    data class Decoration(val fragment: Fragment, val type: Type) : Comparable<Decoration> {
        /**
         * An ancestor compares greater than its descendant, so for parent P and child C the list
         * becomes [C, P]. Unrelated fragments compare as 0.
         */
        override fun compareTo(other: Decoration) = when {
            isParent(fragment, other.fragment) -> 1
            isParent(other.fragment, fragment) -> -1
            else -> 0
        }

        /**
         * Walks up the child's parentFragment chain, so grandparents and higher ancestors also
         * count as parents.
         */
        private tailrec fun isParent(parent: Fragment, child: Fragment): Boolean {
            val parentFragment = child.parentFragment ?: return false
            return if (parent == parentFragment) true else isParent(parent, parentFragment)
        }

        override fun equals(other: Any?): Boolean {
            return when {
                this === other -> true
                other is Decoration -> fragment == other.fragment && type == other.type
                else -> false
            }
        }

        override fun hashCode(): Int {
            return fragment.hashCode() * 31 + type.hashCode()
        }

        enum class Type { OVERLAY, BOTTOM_SHEET, NORMAL }
    }

    companion object
}
