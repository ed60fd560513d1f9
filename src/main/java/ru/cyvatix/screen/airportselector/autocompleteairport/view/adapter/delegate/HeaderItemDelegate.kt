/*
 * Adapter delegate for section headers in the airport autocomplete list. It claims only HeaderItem
 * entries, inflates the header layout and copies the item's title into it. There is no click
 * handling or other state.
 */
package ru.cyvatix.screen.airportselector.autocompleteairport.view.adapter.delegate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cyvatix.common.places.service.autocomplete.entity.AutocompleteItem
import cyvatix.common.places.service.autocomplete.entity.AutocompleteItem.HeaderItem
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import ru.bruimafia.officialtickets.R

class HeaderItemDelegate :
    AbsListItemAdapterDelegate<HeaderItem, AutocompleteItem, HeaderItemDelegate.ViewHolder>() {
    override fun isForViewType(item: AutocompleteItem, items: MutableList<AutocompleteItem>, position: Int): Boolean {
        return item is HeaderItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        // The row is inflated with attachToRoot false, since RecyclerView attaches it itself.
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        return ViewHolder(inflater.inflate(R.layout.select_airport_header, parent, false))
    }

    override fun onBindViewHolder(item: HeaderItem, viewHolder: ViewHolder, payloads: MutableList<Any>) {
        viewHolder.title.text = item.title
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The id comes from the core module's R, while the layout is inflated from the app's R.
         */
        val title: TextView = view.findViewById(ru.cyvatix.core.R.id.tvTitle)
    }
}
