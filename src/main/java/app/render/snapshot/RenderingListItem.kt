/*
 * Pairs a view with its full and its visible rectangles.
 */
package app.render.snapshot

import android.graphics.Rect
import android.view.View

data class RenderingListItem(
    val fullViewRect: Rect,
    val visibleViewRect: Rect,
    val view: View
)
