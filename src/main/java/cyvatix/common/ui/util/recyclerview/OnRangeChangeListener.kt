/*
 * A scroll listener that passes the range of fully visible adapter positions to a caller-supplied
 * action, for RecyclerViews with a linear layout.
 */
package cyvatix.common.ui.util.recyclerview

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class OnRangeChangeListener(
    private val rangeChangedAction: (IntRange) -> Unit
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        // With any other layout manager, the action is never called.
        val layout = (recyclerView.layoutManager as? LinearLayoutManager) ?: return
        val firstCompletelyVisibleItem = layout.findFirstCompletelyVisibleItemPosition()
        val lastCompletelyVisibleItem = layout.findLastCompletelyVisibleItemPosition()
        // The range is reported on every scroll callback, even when it is unchanged. If no item is
        // fully visible, both ends are NO_POSITION (-1), which gives -1..-1.
        val newRange = (firstCompletelyVisibleItem..lastCompletelyVisibleItem)

        rangeChangedAction(newRange)
    }
}
