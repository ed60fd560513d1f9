/*
 * Shows departure-time filter rows, each held in a DepartureTimeFilterView built in code. Binding
 * passes the item to the view and gives it the listener from the constructor. Recycling clears the
 * view's data and disposes its disposable before another item reuses it.
 */
package cyvatix.flights.search.filters.presentation.departuretime

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cyvatix.flights.search.filters.presentation.FiltersListItem
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

internal class DepartureTimeFilterDelegate(
    private val listener: DepartureTimeFilterView.Listener,
) : AbsListItemAdapterDelegate<FiltersListItem.DepartureTimeFilterItem, FiltersListItem, DepartureTimeFilterDelegate.ViewHolder>() {

    override fun isForViewType(
        item: FiltersListItem,
        items: MutableList<FiltersListItem>,
        position: Int
    ): Boolean = item is FiltersListItem.DepartureTimeFilterItem

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(
            DepartureTimeFilterView(parent.context).apply {
                // Built in code rather than inflated against the parent, so it gets no layout
                // params unless they are set here; they make the row fill the width and wrap its
                // height.
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                )
            }
        )
    }

    override fun onBindViewHolder(
        item: FiltersListItem.DepartureTimeFilterItem,
        holder: ViewHolder,
        payloads: MutableList<Any>,
    ) {
        with(holder.filterView) {
            setData(item)
            // Assigned on every bind, and all rows share the same listener instance.
            listener = this@DepartureTimeFilterDelegate.listener
        }
    }

    override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as? ViewHolder)?.filterView?.run {
            // Leaves the recycled view holding no item and stops any running subscription before
            // the view is reused.
            data = null
            disposable?.dispose()
        }
    }

    inner class ViewHolder(
        view: View,
    ) : RecyclerView.ViewHolder(view) {
        /**
         * The cast holds because onCreateViewHolder only builds holders around a
         * DepartureTimeFilterView.
         */
        val filterView: DepartureTimeFilterView = itemView as DepartureTimeFilterView
    }
}
