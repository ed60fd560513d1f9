/*
 * Pairs a gravity value with an optional rectangle for compound drawables.
 */
package app.render.snapshot

import android.graphics.Rect

data class CompoundDrawableMetrics(
    val gravity: Int,
    val compoundRect: Rect?
)
