/*
 * Sets the spacing around each row of the offers list. The top gap depends on the row's view type
 * and on the type of the row just above it. Left and right margins are always the standard margin.
 * Only the final row gets a bottom margin.
 */
package cyvatix.explore.direction.offers.view.adapter

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.bruimafia.officialtickets.R

class DirectionOffersItemDecoration(resources: Resources) : RecyclerView.ItemDecoration() {

    /**
     * All margins are resolved to pixels once, when the decoration is built.
     */
    val firstItemTopMargin = resources.getDimensionPixelSize(R.dimen.direction_offers_first_item_top_margin)
    val headerTopMargin = resources.getDimensionPixelSize(R.dimen.direction_offers_header_top_margin)
    val itemTopMargin = resources.getDimensionPixelSize(R.dimen.direction_offers_item_top_margin)
    val standardMargin = resources.getDimensionPixelSize(ru.cyvatix.core.R.dimen.guides_standard_margin)
    val listBottomMargin = resources.getDimensionPixelSize(R.dimen.direction_offers_list_bottom_margin)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view that is not bound to an adapter position gets no offsets set here.
        if (position == RecyclerView.NO_POSITION) return

        // Fails at once if the list has no adapter attached.
        val adapter = parent.adapter ?: error("Required value was null.")

        val viewType = adapter.getItemViewType(position)
        // NO_POSITION marks the first row, which has no row above it.
        val prevViewType = if (position > 0) {
            adapter.getItemViewType(position - 1)
        } else {
            RecyclerView.NO_POSITION
        }

        val isLast = adapter.itemCount - 1 == position

        // View types here are layout ids. For example, an offer row directly under a month header
        // gets standardMargin, one under the filter row gets firstItemTopMargin, and one under
        // another offer gets itemTopMargin.
        outRect.top = when (viewType) {
            R.layout.item_direction_offers_filter ->
                firstItemTopMargin
            R.layout.item_direction_offers_progress ->
                if (prevViewType == RecyclerView.NO_POSITION) standardMargin else itemTopMargin
            R.layout.item_direction_offers_month_header ->
                headerTopMargin
            R.layout.item_direction_offers ->
                when (prevViewType) {
                    R.layout.item_direction_offers_filter -> firstItemTopMargin
                    R.layout.item_direction_offers_month_header -> standardMargin
                    else -> itemTopMargin
                }
            R.layout.item_direction_offers_month_action ->
                standardMargin
            else -> itemTopMargin
        }

        outRect.right = standardMargin
        // With itemCount 5, only position 4 gets listBottomMargin, and every other row gets 0.
        outRect.bottom = if (isLast) listBottomMargin else 0
        outRect.left = standardMargin
    }
}
