/*
 * Smooth scroller that applies one snap preference, a LinearSmoothScroller SNAP_TO constant, to
 * both axes.
 */
package cyvatix.common.ui.util

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class SmoothSnapScroller(
    view: RecyclerView,
    private val snapMode: Int,
    context: Context,
) : LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference(): Int = snapMode
    override fun getHorizontalSnapPreference(): Int = snapMode
}
