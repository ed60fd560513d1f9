/*
 * Renders a segment row that shows the item's title and, on click, passes the item's index to the
 * callback given to the delegate. Unlike a filter row it holds no subscription, so binding only
 * swaps the held item and sets the text.
 */
package cyvatix.flights.search.filters.presentation.segment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.flights.search.filters.presentation.FiltersListItem
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import ru.bruimafia.officialtickets.R

class SegmentFiltersDelegate(
    val callback: Callback,
) : AbsListItemAdapterDelegate<
    FiltersListItem.SegmentFiltersItem,
    FiltersListItem,
    SegmentFiltersDelegate.ViewHolder,
    >() {

    override fun isForViewType(
        item: FiltersListItem,
        items: MutableList<FiltersListItem>,
        position: Int,
    ) = item is FiltersListItem.SegmentFiltersItem

    override fun onBindViewHolder(
        item: FiltersListItem.SegmentFiltersItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>,
    ) {
        viewHolder.item = null
        viewHolder.item = item
        viewHolder.tvTitle.text = item.title
    }

    override fun onCreateViewHolder(parent: ViewGroup) =
        (parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.view_segment_filters_item, parent, false)
            .let(::ViewHolder)

    /**
     * Clearing the item makes a click on a recycled row do nothing until it is bound again.
     */
    override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as? ViewHolder)?.item = null
    }

    /**
     * Declared inner so the click listener can reach the delegate's callback.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        var item: FiltersListItem.SegmentFiltersItem? = null

        val tvTitle: TextView = itemView.findViewById(ru.cyvatix.core.R.id.tvTitle)

        init {
            itemView.setOnClickListener(object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    item?.let { callback.segmentClicked(it.index) }
                }
            })
        }
    }

    /**
     * Receives the segment index of a clicked row, for example 1 when the row for the item with
     * index 1 is tapped.
     */
    interface Callback {
        fun segmentClicked(index: Int)
    }
}
