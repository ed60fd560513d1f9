/*
 * Shows the sorting row of the filters list as a title label plus a tag with the item's text, lit
 * up when the item is enabled. A tap on the row tells the callback with no arguments, while the
 * tag's reset button calls the reset lambda of whichever item is bound at that moment. Each
 * ViewHolder keeps its last bound item in data so that the listeners it sets once can reach the
 * current item.
 */
package cyvatix.flights.search.filters.presentation.sorting

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cyvatix.flights.search.filters.presentation.FiltersListItem
import cyvatix.library.view.FilterTag

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

import ru.cyvatix.core.R

class SortingPickerItemDelegate(val callback: Callback) :
    AbsListItemAdapterDelegate<FiltersListItem.SortingPickerItem, FiltersListItem, SortingPickerItemDelegate.ViewHolder>() {

    /**
     * Takes only SortingPickerItem entries; any other FiltersListItem kind goes to another
     * delegate.
     */
    override fun isForViewType(item: FiltersListItem, items: List<FiltersListItem>, position: Int): Boolean =
        item is FiltersListItem.SortingPickerItem

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val itemView = inflater.inflate(ru.bruimafia.officialtickets.R.layout.view_filter_picker, parent, false)
        return ViewHolder(itemView)
    }

    /**
     * Payloads are ignored, so every bind sets the title, text and activated state again.
     */
    override fun onBindViewHolder(item: FiltersListItem.SortingPickerItem, viewHolder: ViewHolder, payloads: List<Any>) {
        // The holder is reused for other rows, so the item is stored on each bind; the reset
        // listener set in init reads it at click time and acts on the current row.
        viewHolder.data = item
        viewHolder.tvTitle.setText(R.string.label_sort)
        with(viewHolder.filterTag) {
            setText(item.text)
            isActivated = item.enabled
        }
    }

    inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView),
        View.OnClickListener {

        /**
         * Stays null until the first bind; a reset tap before then does nothing because of the
         * safe calls.
         */
        var data: FiltersListItem.SortingPickerItem? = null

        val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        val filterTag: FilterTag = itemView.findViewById(R.id.filterTag)

        init {
            itemView.setOnClickListener(this)
            filterTag.setOnResetButtonClickListener { data?.reset?.invoke() }
        }

        /**
         * The callback gets no item or position, only the fact that the row was tapped.
         */
        override fun onClick(v: View?) {
            callback.sortingPickerItemClicked()
        }
    }

    interface Callback {
        fun sortingPickerItemClicked()
    }
}
