/*
 * Renders the arrival-time entries of a FiltersListItem list as an ArrivalTimeFilterView built in
 * code, filling the parent's width. Binding passes the item to the view, which then subscribes to
 * its filter. Recycling detaches that filter so a reused view stops reacting to it.
 */
package cyvatix.flights.search.filters.presentation.arrivaltime

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cyvatix.flights.search.filters.presentation.FiltersListItem

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

class ArrivalTimeFilterDelegate :
    AbsListItemAdapterDelegate<FiltersListItem.ArrivalTimeFilterItem, FiltersListItem, ArrivalTimeFilterDelegate.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun isForViewType(
        item: FiltersListItem,
        items: MutableList<FiltersListItem>,
        position: Int
    ) = item is FiltersListItem.ArrivalTimeFilterItem

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(
            ArrivalTimeFilterView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        )

    override fun onBindViewHolder(
        item: FiltersListItem.ArrivalTimeFilterItem,
        holder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder.itemView as ArrivalTimeFilterView).setData(item)
    }

    override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as? ViewHolder)?.run {
            (itemView as ArrivalTimeFilterView).run {
                // Clearing data makes reset clicks and slider changes on this view no-ops, because
                // both go through data?.filter.
                data = null
                // Ends the filter subscription opened by setData, so emissions from the old filter
                // no longer refill this view.
                disposable.dispose()
            }
        }
    }

}
