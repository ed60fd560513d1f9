package cyvatix.common.ui.util

import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * Scrolls smoothly to [position] and stops with the item snapped as [snapMode] says
 * (one of LinearSmoothScroller's SNAP_TO_* constants).
 */
fun RecyclerView.smoothSnapToPosition(position: Int, snapMode: Int = LinearSmoothScroller.SNAP_TO_START) {
    val scroller = SmoothSnapScroller(this, snapMode, context).apply { targetPosition = position }
    layoutManager?.startSmoothScroll(scroller)
}
