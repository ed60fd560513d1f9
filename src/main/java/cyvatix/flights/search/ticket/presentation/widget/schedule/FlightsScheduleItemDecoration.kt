package cyvatix.flights.search.ticket.presentation.widget.schedule

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.cyvatix.core.R

/**
 * Even gaps between the items of the horizontal schedule; none before the first or after the last.
 */
class FlightsScheduleItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val halfSpacing = context.resources.getDimensionPixelSize(R.dimen.ticket_schedule_item_spacing) / 2

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val lastPosition = (parent.adapter?.itemCount ?: 0) - 1
        outRect.left = if (position == 0) 0 else halfSpacing
        outRect.right = if (position == lastPosition) 0 else halfSpacing
    }
}
