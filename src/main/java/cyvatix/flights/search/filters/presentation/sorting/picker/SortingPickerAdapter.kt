/*
 * Lists sorting options as checkable text rows, each showing its title resource and checked when
 * the item is selected. A tap hands that row's bound item to the itemSelected lambda. The caller
 * replaces items as a whole list and must refresh the adapter itself.
 */
package cyvatix.flights.search.filters.presentation.sorting.picker

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.recyclerview.widget.RecyclerView

import cyvatix.common.ui.util.MonkeySafeClickListener

import ru.bruimafia.officialtickets.R

class SortingPickerAdapter constructor(val itemSelected: (SortingPickerItem) -> Unit) :
    RecyclerView.Adapter<SortingPickerAdapter.ViewHolder>() {

    /**
     * Assigning a new list does not redraw anything; the fragment's setData calls
     * notifyDataSetChanged right after.
     */
    var items: List<SortingPickerItem> = emptyList()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val itemView = inflater.inflate(R.layout.li_sorting_picker, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(holder) {
            val item = items[position]
            // Stored so the click listener, attached once per holder, reports the row currently
            // shown rather than the first one bound.
            this.item = item
            with(tvText) {
                setText(item.titleResId)
                isChecked = item.isSelected
            }
            items.distinct()
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvText: AppCompatCheckedTextView = itemView.findViewById(ru.cyvatix.core.R.id.tvText)

        var item: SortingPickerItem? = null

        init {
            // Clicks go through MonkeySafeClickListener, and only its onSafeClick path reaches
            // itemSelected.
            itemView.setOnClickListener(object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    // Before the first bind item is null and the tap is dropped.
                    item?.let(itemSelected)
                }
            })
        }
    }
}
