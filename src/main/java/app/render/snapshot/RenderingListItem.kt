package app.render.snapshot

import android.graphics.Rect
import android.view.View

/**
 * All three fields are nullable, so each must be checked before use.
 */
data class RenderingListItem(
    val fullViewRect: Rect?,
    val visibleViewRect: Rect?,
    val view: View?
)
