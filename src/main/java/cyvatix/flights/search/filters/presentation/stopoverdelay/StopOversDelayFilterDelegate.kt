/*
 * Adapter delegate that binds filter list items of the stopover-delay type to a
 * StopOverDelayFilterView built in code. Binding hands the item to the view, which subscribes to
 * its filter. Recycling clears the item and ends that subscription.
 */
package cyvatix.flights.search.filters.presentation.stopoverdelay

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cyvatix.flights.search.filters.presentation.FiltersListItem
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

class StopOversDelayFilterDelegate :
    AbsListItemAdapterDelegate<FiltersListItem.StopOversDelayFilterItem, FiltersListItem, StopOversDelayFilterDelegate.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun isForViewType(item: FiltersListItem, items: MutableList<FiltersListItem>, position: Int): Boolean {
        return item is FiltersListItem.StopOversDelayFilterItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        // The view is created without a layout file and is full width, with its height following
        // its content.
        return ViewHolder(StopOverDelayFilterView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })
    }

    override fun onBindViewHolder(
        item: FiltersListItem.StopOversDelayFilterItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        with(viewHolder.itemView as StopOverDelayFilterView) {
            // Payloads are ignored, so every bind runs a full setData, which drops the previous
            // subscription first.
            setData(item)
        }
    }

    override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as? ViewHolder)?.let { holder ->
            with(holder.itemView as StopOverDelayFilterView) {
                // Clearing data and disposing stop the recycled view from reacting to the old
                // filter's stream.
                data = null
                disposable.dispose()
            }
        }
    }
}
