/*
 * Shows each PlaceAutocompleteItem of a mixed AutocompleteItem list as an AirportViewHolder row
 * and reports taps through Callback. The adapter routes items here through isForViewType and
 * creates rows with AirportViewHolder.inflate. On each bind, the row receives the item and the
 * current highlightedString.
 */
package ru.cyvatix.screen.airportselector.autocompleteairport.view.adapter.delegate

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cyvatix.common.places.service.autocomplete.entity.AutocompleteItem
import cyvatix.common.places.service.autocomplete.entity.PlaceAutocompleteItem
import cyvatix.common.ui.util.MonkeySafeClickListener
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

class AirportItemDelegate(
    val callback: Callback
) : AbsListItemAdapterDelegate<PlaceAutocompleteItem, AutocompleteItem, RecyclerView.ViewHolder>() {

    /**
     * Search text to colour in rows. It only takes effect on the next bind, so rows already on
     * screen keep their old highlight until they are rebound.
     */
    var highlightedString: String = ""

    override fun isForViewType(item: AutocompleteItem, items: MutableList<AutocompleteItem>, position: Int): Boolean =
        item is PlaceAutocompleteItem

    override fun onBindViewHolder(item: PlaceAutocompleteItem, viewHolder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        val holder = viewHolder as AirportViewHolder
        // The click listener reads the item back from this tag when the row is tapped, so the tap
        // reports whichever item is bound to the row at that moment.
        holder.itemView.tag = item
        holder.itemView.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                callback.onAirportClicked(holder.itemView.tag as PlaceAutocompleteItem)
            }
        })
        holder.bindAirportPlace(item, highlightedString)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return AirportViewHolder.inflate(parent)
    }

    interface Callback {
        fun onAirportClicked(place: PlaceAutocompleteItem)
    }
}
