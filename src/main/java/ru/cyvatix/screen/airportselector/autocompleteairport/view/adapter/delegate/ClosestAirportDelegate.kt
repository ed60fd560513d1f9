/*
 * Renders the "closest place" row of the airport autocomplete list. It binds the airport through
 * AirportViewHolder, then builds a distance line that accents the part of the city name matching
 * the typed query. A tap is reported through Callback. The item is read back from the view tag at
 * click time, so a recycled row always reports the item it was last bound to.
 */
package ru.cyvatix.screen.airportselector.autocompleteairport.view.adapter.delegate

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cyvatix.common.places.service.autocomplete.entity.AutocompleteItem
import cyvatix.common.places.service.autocomplete.entity.AutocompleteItem.ClosestPlaceItem
import cyvatix.common.ui.util.MonkeySafeClickListener
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import ru.bruimafia.officialtickets.R

class ClosestAirportDelegate(
    private val callback: Callback
) : AbsListItemAdapterDelegate<ClosestPlaceItem, AutocompleteItem, AirportViewHolder>() {
    /**
     * Query text handed to bindAirportPlace on each bind. Changing it only affects rows bound
     * afterwards, and it defaults to empty.
     */
    var highlightedString: String = ""

    override fun isForViewType(
        item: AutocompleteItem,
        items: MutableList<AutocompleteItem>,
        position: Int
    ): Boolean {
        return item is ClosestPlaceItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): AirportViewHolder =
        AirportViewHolder.inflate(parent)

    override fun onBindViewHolder(
        item: ClosestPlaceItem,
        viewHolder: AirportViewHolder,
        payloads: MutableList<Any>
    ) {
        // The tag is refreshed on every bind because the click listener reads it later instead of
        // capturing item.
        viewHolder.itemView.tag = item
        viewHolder.itemView.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                callback.onClosestItemClicked(viewHolder.itemView.tag as ClosestPlaceItem)
            }
        })
        viewHolder.bindAirportPlace(item.airport, highlightedString)
        viewHolder.itemView.apply {
            // The distance view is set visible explicitly on each bind rather than relying on the
            // inflated layout's state.
            findViewById<TextView>(R.id.tvDistanceToAirport).visibility = View.VISIBLE
            val distance = resources.getString(
                ru.cyvatix.core.R.string.autocomplete_distance_to_city,
                item.distanceString
            )
            // Distance text followed by the city name, with the matched query part accented
            val prefix = "$distance "
            val cityName = item.cityName
            // The query is read from the view holder's own highlightedString, not from this
            // delegate's property. It is lowercased like the city name so the match ignores case.
            val query = viewHolder.highlightedString.toLowerCase()
            val text = SpannableString(prefix + cityName)
            // Worked example: a 10-character prefix, city "Moscow" and query "os" give matchIndex
            // 1. That accents 11..13 and greys 13..16. An empty query matches at 0, so the whole
            // city name takes the secondary colour.
            val matchIndex = cityName.toLowerCase().indexOf(query)
            // With no match, no spans are set and the text keeps the view's default colour.
            if (matchIndex != -1) {
                val highlightStart = prefix.length + matchIndex
                val highlightEnd = highlightStart + query.length
                text.setSpan(
                    ForegroundColorSpan(
                        context.resources.getColor(ru.cyvatix.core.R.color.select_airport_item_background_accent_text)
                    ),
                    highlightStart,
                    highlightEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                text.setSpan(
                    ForegroundColorSpan(
                        context.resources.getColor(ru.cyvatix.core.R.color.select_airport_item_background_secondary_text)
                    ),
                    highlightEnd,
                    text.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            findViewById<TextView>(R.id.tvDistanceToAirport).text = text
        }
    }

    /**
     * Implemented by the list host to receive taps on closest-place rows.
     */
    interface Callback {
        fun onClosestItemClicked(closestPlaceItem: ClosestPlaceItem)
    }
}
