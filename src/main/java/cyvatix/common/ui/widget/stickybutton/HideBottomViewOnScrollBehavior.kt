/*
 * Hides or shows a bottom child by following vertical nested scrolls inside a CoordinatorLayout.
 * On each scroll it finds the target and toolbar by id and compares their visible rectangles on
 * screen. While the target still shows below the toolbar, the child slides down by yTranslation,
 * and otherwise back to 0. The two Rect fields are reused across scrolls.
 */
package cyvatix.common.ui.widget.stickybutton

import android.graphics.Rect
import android.view.View
import androidx.annotation.IdRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat

/**
 * Keeps a bottom view moved out of sight by [yTranslation] while the view [targetId] (the same
 * action inside the content) can be seen below the toolbar [toolbarId], and brings it in once the
 * target has scrolled away.
 */
class HideBottomViewOnScrollBehavior<V : View>(
    @IdRes private val targetId: Int,
    @IdRes private val toolbarId: Int,
    private val yTranslation: Float
) : CoordinatorLayout.Behavior<V>() {

    private val targetRect = Rect()
    private val toolbarRect = Rect()

    /**
     * Accepts only vertical nested scrolls, so onNestedScroll runs only for them.
     */
    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean = axes and ViewCompat.SCROLL_AXIS_VERTICAL != 0

    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed)
        val targetView = coordinatorLayout.findViewById<View>(targetId)
        // A missing toolbar gives null, and != false counts it as shown. Example: with the toolbar
        // bottom at 200 and the target bottom at 150, the target sits under the toolbar, so the
        // child comes back.
        val targetShown = targetView != null && targetView.isShown && targetView.getGlobalVisibleRect(targetRect) &&
            coordinatorLayout.findViewById<View>(toolbarId)?.let { toolbar ->
                !toolbar.getGlobalVisibleRect(toolbarRect) || targetRect.bottom > toolbarRect.bottom
            } != false
        val translation = if (targetShown) yTranslation else 0f
        // Animates only on a change, so a stream of scroll events does not restart it each time.
        if (child.translationY != translation) {
            child.animate().translationY(translation).setDuration(ANIMATION_DURATION_MS).start()
        }
    }

    private companion object {
        const val ANIMATION_DURATION_MS = 200L
    }
}
