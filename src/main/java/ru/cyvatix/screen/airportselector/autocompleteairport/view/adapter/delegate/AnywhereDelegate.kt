/*
 * Shows the single "anywhere" entry of the autocomplete list and forwards its tap to Callback,
 * along with the item's originCity. The row comes from a fixed layout, so binding only installs a
 * click listener and nothing in the view depends on the item.
 */
package ru.cyvatix.screen.airportselector.autocompleteairport.view.adapter.delegate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cyvatix.common.places.service.autocomplete.entity.AutocompleteItem
import cyvatix.common.places.service.autocomplete.entity.AutocompleteItem.AnywhereItem
import cyvatix.common.places.service.autocomplete.entity.PlaceAutocompleteItem
import cyvatix.common.ui.util.MonkeySafeClickListener
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import ru.bruimafia.officialtickets.R

class AnywhereDelegate(
    val callback: Callback,
) : AbsListItemAdapterDelegate<AnywhereItem, AutocompleteItem, AnywhereDelegate.ViewHolder>() {

    override fun isForViewType(item: AutocompleteItem, items: MutableList<AutocompleteItem>, position: Int): Boolean =
        item is AnywhereItem

    override fun onBindViewHolder(item: AnywhereItem, viewHolder: ViewHolder, payloads: MutableList<Any>) {
        // Each bind sets a new listener that replaces the previous one, so a recycled row reports
        // the originCity of the item bound to it last.
        viewHolder.itemView.setOnClickListener(
            object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    callback.onButtonAnywhereClicked(item.originCity)
                }
            },
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(
            (parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.li_select_airport_anywhere, parent, false),
        )

    inner class ViewHolder(
        itemView: View,
    ) : RecyclerView.ViewHolder(itemView)

    interface Callback {
        // originCity may be null and is passed through unchanged.
        fun onButtonAnywhereClicked(originCity: PlaceAutocompleteItem?)
    }
}
