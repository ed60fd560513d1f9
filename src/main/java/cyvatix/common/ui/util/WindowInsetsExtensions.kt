package cyvatix.common.ui.util

import android.view.View

/**
 * Adds the system window insets of the chosen sides to the padding the view had when this was
 * called, each time insets are dispatched.
 */
fun View.applySystemWindowInsetsToPadding(
    left: Boolean = false,
    top: Boolean = false,
    right: Boolean = false,
    bottom: Boolean = false
) {
    val initialLeft = paddingLeft
    val initialTop = paddingTop
    val initialRight = paddingRight
    val initialBottom = paddingBottom

    setOnApplyWindowInsetsListener { view, insets ->
        val systemInsets = insets.getCompatSystemWindowInsets()
        view.setPadding(
            initialLeft + if (left) systemInsets.left else 0,
            initialTop + if (top) systemInsets.top else 0,
            initialRight + if (right) systemInsets.right else 0,
            initialBottom + if (bottom) systemInsets.bottom else 0
        )
        insets
    }
    if (isAttachedToWindow) requestApplyInsets()
}
