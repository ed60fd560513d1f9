/*
 * Shows an ErrorItem of the autocomplete list as a row holding its title text. There is no
 * callback and no click handling.
 */
package ru.cyvatix.screen.airportselector.autocompleteairport.view.adapter.delegate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cyvatix.common.places.service.autocomplete.entity.AutocompleteItem
import cyvatix.common.places.service.autocomplete.entity.AutocompleteItem.ErrorItem
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import ru.bruimafia.officialtickets.R

class AutocompleteErrorDelegate :
    AbsListItemAdapterDelegate<ErrorItem, AutocompleteItem, AutocompleteErrorDelegate.ViewHolder>() {

    override fun isForViewType(item: AutocompleteItem, items: MutableList<AutocompleteItem>, position: Int): Boolean =
        item is ErrorItem

    override fun onBindViewHolder(item: ErrorItem, viewHolder: ViewHolder, payloads: MutableList<Any>) {
        // Only the text is set, since the row holds no other state to reset between items.
        viewHolder.title.text = item.title
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(
            (parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.li_select_airport_error_view, parent, false)
        )

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        // Looked up once when the holder is created, so each bind only assigns text instead of
        // searching the view tree again.
        val title: TextView = view.findViewById(R.id.tvError)
    }
}
