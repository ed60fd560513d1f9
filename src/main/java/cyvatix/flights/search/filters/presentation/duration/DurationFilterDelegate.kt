/*
 * Renders duration filter items in a RecyclerView list, building each row as a DurationFilterView
 * in code instead of inflating a layout. Binding hands the item to the view, which subscribes to
 * the filter itself. Recycling clears the view's item and disposes its subscription, so a reused
 * view stops reacting to the previous filter.
 */
package cyvatix.flights.search.filters.presentation.duration

import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT

import androidx.recyclerview.widget.RecyclerView

import cyvatix.flights.search.filters.presentation.FiltersListItem

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

class DurationFilterDelegate :
  AbsListItemAdapterDelegate<FiltersListItem.DurationFilterItem, FiltersListItem, DurationFilterDelegate.ViewHolder>() {

  /**
   * Claims only DurationFilterItem entries; every other FiltersListItem subtype is left to other
   * delegates.
   */
  override fun isForViewType(
    item: FiltersListItem,
    items: List<FiltersListItem>,
    position: Int,
  ): Boolean = item is FiltersListItem.DurationFilterItem

  override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
    ViewHolder(
      DurationFilterView(parent.context)
        .apply { layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT) }
    )

  /**
   * Payloads are ignored, so every bind runs a full setData, which disposes any earlier
   * subscription first.
   */
  override fun onBindViewHolder(
    item: FiltersListItem.DurationFilterItem,
    holder: ViewHolder,
    payloads: MutableList<Any>,
  ) {
    (holder.itemView as DurationFilterView).setData(item)
  }

  override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
    if (holder is DurationFilterDelegate.ViewHolder) {
      (holder.itemView as DurationFilterView).apply {
        // With data nulled, an emission still delivered finds no filter and leaves the view
        // untouched.
        data = null
        disposable.dispose()
      }
    }
  }

  class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
