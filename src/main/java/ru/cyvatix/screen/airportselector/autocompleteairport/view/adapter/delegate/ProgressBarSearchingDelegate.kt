/*
 * Adapter delegate for the "searching" spinner row of the airport autocomplete list. It claims
 * only ProgressBarItem entries and inflates a progress bar layout that is never bound to data.
 */
package ru.cyvatix.screen.airportselector.autocompleteairport.view.adapter.delegate

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cyvatix.common.places.service.autocomplete.entity.AutocompleteItem
import cyvatix.common.places.service.autocomplete.entity.AutocompleteItem.ProgressBarItem
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import ru.bruimafia.officialtickets.R

class ProgressBarSearchingDelegate :
    AbsListItemAdapterDelegate<ProgressBarItem, AutocompleteItem, RecyclerView.ViewHolder>() {

    override fun isForViewType(item: AutocompleteItem, items: MutableList<AutocompleteItem>, position: Int): Boolean {
        return item is ProgressBarItem
    }

    /**
     * Left empty because the progress row shows no item data, so there is nothing to update on
     * rebind.
     */
    override fun onBindViewHolder(
        item: ProgressBarItem,
        viewHolder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(
            R.layout.select_airport_progress_bar_view, parent, false
        )
        // An anonymous holder is enough, as nothing in the view is looked up or changed later.
        return object : RecyclerView.ViewHolder(view) {}
    }
}
