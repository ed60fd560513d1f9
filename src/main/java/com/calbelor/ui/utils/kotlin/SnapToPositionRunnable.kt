/*
 * A runnable that smooth-scrolls a RecyclerView so the item at position rests where the SnapHelper
 * would snap it. It does nothing if that item has no laid-out view or the helper returns no
 * distance.
 */
package com.calbelor.ui.utils.kotlin

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

class SnapToPositionRunnable(
    val recyclerView: RecyclerView,
    val position: Int,
    val snapHelper: SnapHelper
) : Runnable {

    override fun run() {
        val viewToSnap =
            recyclerView.layoutManager?.findViewByPosition(position) ?: return
        val layoutManager = checkNotNull(recyclerView.layoutManager)
        val snapDistance =
            snapHelper.calculateDistanceToFinalSnap(layoutManager, viewToSnap)
                ?: return
        // A zero offset on both axes means the item is already snapped, so no scroll starts.
        if (snapDistance[0] != 0 || snapDistance[1] != 0) {
            recyclerView.smoothScrollBy(snapDistance[0], snapDistance[1])
        }
    }
}
