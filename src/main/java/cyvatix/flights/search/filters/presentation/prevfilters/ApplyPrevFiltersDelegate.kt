/*
 * Supplies the filters list's row for reusing previously applied filters. isForViewType claims
 * only ApplyPrevFiltersItem entries, onCreateViewHolder inflates a fixed layout, and each holder
 * forwards taps on its apply button to the Callback passed to the constructor.
 */
package cyvatix.flights.search.filters.presentation.prevfilters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.flights.search.filters.presentation.FiltersListItem

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

import ru.bruimafia.officialtickets.R

class ApplyPrevFiltersDelegate(
    private val callback: Callback,
) : AbsListItemAdapterDelegate<FiltersListItem, FiltersListItem, ApplyPrevFiltersDelegate.ViewHolder>() {

    override fun isForViewType(item: FiltersListItem, items: MutableList<FiltersListItem>, position: Int): Boolean {
        return item is FiltersListItem.ApplyPrevFiltersItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val layoutInflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = layoutInflater.inflate(
            R.layout.view_use_prev_filters,
            parent,
            false,
        )
        return ViewHolder(view)
    }

    /**
     * Nothing is bound per item, because the row shows no item data and its only click listener is
     * attached once when the holder is created.
     */
    override fun onBindViewHolder(item: FiltersListItem, holder: ViewHolder, payloads: MutableList<Any>) = Unit

    /**
     * Inner class so the listener can reach the delegate's callback. Setting the listener in init
     * rather than in onBindViewHolder means rebinding a recycled row never attaches a second one.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        init {
            val applyButton: TextView = itemView.findViewById(ru.cyvatix.core.R.id.applyButton)
            applyButton.setOnClickListener(object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    callback.applyPrevFiltersClicked()
                }

            })
        }
    }

    /**
     * Implemented by the owner of the list and invoked from onSafeClick of the apply button.
     */
    interface Callback {
        fun applyPrevFiltersClicked()

    }

}
