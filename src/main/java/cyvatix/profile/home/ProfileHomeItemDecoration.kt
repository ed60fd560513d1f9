/*
 * Pads profile home list rows so that each run of ordinary rows gets a full vertical offset at its
 * outer edges and half an offset between rows. On phones, authorized, unauthorized and documents
 * rows count as white rectangles and get no padding from here. On other devices no row counts as
 * one, so only position 0 opens a group.
 */
package cyvatix.profile.home

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.cyvatix.core.R

internal class ProfileHomeItemDecoration(
    private val context: Context,
    private val verticalOffsetPx: Int,
    private val horizontalOffsetPx: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter ?: return
        val position = parent.getChildAdapterPosition(view)
        val itemType = adapter.getItemViewType(position)

        // Example: with verticalOffsetPx 16, a row right after a documents row gets top 16 and
        // bottom 8, and a middle row gets 8 and 8, so two neighbours sum to 16.
        if (itemType.isWhiteRectangle()) return
        // An item opens a group when it is at the top or follows a white rectangle
        val isFirst = position == 0 || adapter.getItemViewType(position - 1).isWhiteRectangle()
        // A row only gets the full bottom offset when it is the last adapter item, not when it
        // comes just before a white rectangle.
        val isLast = position == adapter.itemCount - 1

        // This sets the view's own padding and leaves outRect at zero, so the spacing falls inside
        // each row's bounds.
        view.setPadding(
            horizontalOffsetPx,
            if (isFirst) verticalOffsetPx else verticalOffsetPx / 2,
            horizontalOffsetPx,
            if (isLast) verticalOffsetPx else verticalOffsetPx / 2
        )
    }

    fun Int.isWhiteRectangle(): Boolean =
            context.resources.getBoolean(R.bool.is_phone) &&
            arrayOf(
                ProfileHomeAdapter.ViewType.AUTHORIZED.id,
                ProfileHomeAdapter.ViewType.UNAUTHORIZED.id,
                ProfileHomeAdapter.ViewType.DOCUMENTS.id
            ).contains(this)
}
