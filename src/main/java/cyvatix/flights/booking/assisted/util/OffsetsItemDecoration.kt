/*
 * Spaces items in a linear RecyclerView so that neighbours share one gap instead of two. Along the
 * scroll axis, only the first item gets the leading offset. Across that axis, every item gets
 * offsets on both sides.
 */
package cyvatix.flights.booking.assisted.util

import android.graphics.Rect
import android.view.View

import androidx.annotation.Px
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal class OffsetsItemDecoration(
    @Px @get:Px val verticalOffsetPx: Int,
    private val ignoreVerticalOffsetItemIds: LongArray? = null,
    private val ignoreHorizontalOffsetItemIds: LongArray? = null,
) : RecyclerView.ItemDecoration() {
    /**
     * Always the same as verticalOffsetPx, so both axes use one spacing.
     */
    @get:Px
    val horizontalOffsetPx: Int = verticalOffsetPx

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Items with no adapter position, a missing adapter or a non-linear layout manager keep
        // zero offsets.
        val adapter = parent.adapter ?: return
        val position = parent.getChildAdapterPosition(view).takeIf { it != RecyclerView.NO_POSITION } ?: return
        val layoutManager = parent.layoutManager as? LinearLayoutManager ?: return
        val orientation = layoutManager.orientation
        val itemId = adapter.getItemId(position)

        // Ids are matched against adapter.getItemId. With 8 px in a horizontal list, item 0 gets
        // left 8 and right 8, and later items get left 0 and right 8, which leaves 8 px between
        // items. In a vertical list, every item gets left and right 8.
        if (ignoreHorizontalOffsetItemIds?.contains(itemId) != true) {
            if (orientation != RecyclerView.HORIZONTAL || position == 0) {
                outRect.left = horizontalOffsetPx
            }
            outRect.right = horizontalOffsetPx
        }

        if (ignoreVerticalOffsetItemIds?.contains(itemId) != true) {
            if (orientation != RecyclerView.VERTICAL || position == 0) {
                outRect.top = verticalOffsetPx
            }
            outRect.bottom = verticalOffsetPx
        }
    }
}
