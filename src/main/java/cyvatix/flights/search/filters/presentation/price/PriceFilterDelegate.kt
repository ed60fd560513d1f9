/*
 * Creates and binds the price slider row of the filters list. Each holder wraps a PriceFilterView
 * built in code, binding hands it the PriceFilterItem, and recycling clears that item and ends the
 * view's filter subscription, so a reused view stops reacting to a filter it no longer shows.
 */
package cyvatix.flights.search.filters.presentation.price

import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT

import androidx.recyclerview.widget.RecyclerView

import cyvatix.flights.search.filters.presentation.FiltersListItem

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

internal class PriceFilterDelegate :
    AbsListItemAdapterDelegate<FiltersListItem, FiltersListItem, PriceFilterDelegate.ViewHolder>() {

    override fun isForViewType(item: FiltersListItem, items: MutableList<FiltersListItem>, position: Int) =
        item is FiltersListItem.PriceFilterItem

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(PriceFilterView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        })
    }

    /**
     * Both casts rely on isForViewType admitting only PriceFilterItem and on onCreateViewHolder
     * always building a PriceFilterView.
     */
    override fun onBindViewHolder(item: FiltersListItem, holder: ViewHolder, payloads: MutableList<Any>) {
        (holder.itemView as PriceFilterView).setData(item as FiltersListItem.PriceFilterItem)
    }

    override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as? ViewHolder)?.let { holder ->
            with(holder.itemView as PriceFilterView) {
                // This assignment uses the property setter, renamed setDataValue, and not setData,
                // so no new subscription starts. Disposing afterwards stops updates from the old
                // filter.
                data = null
                disposable.dispose()
            }
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
