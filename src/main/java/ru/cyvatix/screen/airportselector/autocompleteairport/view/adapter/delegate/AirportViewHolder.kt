/*
 * Fills one autocomplete row from a PlaceAutocompleteItem: a code column, a main title and a
 * subtitle, arranged differently for airports, cities and countries. bindAirportPlace picks the
 * arrangement from item.type and builds the strings. Each string goes through
 * createSpannableWithHighlightedPart, which colours the first case-insensitive match of the search
 * text. Every call lower-cases the search text first, as that helper expects.
 */
package ru.cyvatix.screen.airportselector.autocompleteairport.view.adapter.delegate

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cyvatix.common.places.service.autocomplete.entity.PlaceAutocompleteItem
import kotlinx.android.synthetic.main.select_airport_item_view.view.*
import ru.cyvatix.core.R

class AirportViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    companion object {
        private const val ZONE_ITEM_ID = "ZONE_ITEM_ID"
        @JvmStatic
        fun inflate(parent: ViewGroup) = AirportViewHolder(
            (parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(ru.bruimafia.officialtickets.R.layout.select_airport_item_view, parent, false)
        )
    }

    init {
        // Uses a keyed tag, which is kept apart from the plain view tag that the delegate sets to
        // the bound item. The constant marks the row's kind under R.id.airport_picker_item_type.
        itemView.setTag(R.id.airport_picker_item_type, ZONE_ITEM_ID)
    }

    /**
     * Copy of the search text last passed to bindAirportPlace.
     */
    var highlightedString: String = ""

    fun bindAirportPlace(item: PlaceAutocompleteItem, highlightedString: String) {
        this.highlightedString = highlightedString
        // Only the strings "airport", "city" and "country" are handled. Any other type leaves the
        // three views showing whatever they held before.
        when(item.type) {
            "airport" -> {
                itemView.tvIata.text = item.code?.toUpperCase()
                itemView.tvIata.setTextColor(itemView.resources.getColor(R.color.ink_500))
                if (item.cityName != null) {
                    itemView.tvAirportName.text = createSpannableWithHighlightedPart(itemView.context, item.cityName?.capitalize() ?: "", highlightedString.toLowerCase())
                } else {
                    itemView.tvAirportName.text = ""
                }
                // Adds the state code only when present. For example, name Heathrow with no state
                // and country United Kingdom gives "Heathrow, United Kingdom".
                val stringBottomSubname: String = if (item.stateCode != null) "${item.name}, ${item.stateCode}, ${item.countryName}" else "${item.name}, ${item.countryName}"
                itemView.tvBottomSubname.text = createSpannableWithHighlightedPart(itemView.context, stringBottomSubname, highlightedString.toLowerCase())
            }
            "city" -> {
                // A city without a main airport shows the "any airport" label in the accent
                // colour, followed by state and country. A city with one shows that airport's name
                // in its place.
                if (item.mainAirportName == null) {
                    itemView.tvIata.text = item.code?.toUpperCase()
                    itemView.tvIata.setTextColor(itemView.resources.getColor(R.color.brand_primary_500))
                    itemView.tvAirportName.text = createSpannableWithHighlightedPart(itemView.context, item.name?.capitalize() ?: "", highlightedString.toLowerCase())
                    val text = itemView.context.getString(R.string.airports_picker_label_any_airport)
                    // The label is coloured over its whole length, 0 to text.length, whatever the
                    // search text is.
                    val cityAnyString = SpannableString(text).also {
                        it.setSpan(
                            ForegroundColorSpan(
                                itemView.context.resources.getColor(
                                    R.color.select_airport_item_background_accent_text
                                )
                            ),
                            0,
                            text.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    // TextUtils.concat keeps each part's spans, so the label colour and any search
                    // highlight survive in one CharSequence. With no state code, the middle part
                    // is empty.
                    itemView.tvBottomSubname.text =
                        TextUtils.concat(
                            cityAnyString,
                            createSpannableWithHighlightedPart(itemView.context, if (item.stateCode != null) ", ${item.stateCode}" else "", highlightedString.toLowerCase()),
                            createSpannableWithHighlightedPart(itemView.context, ", ${item.countryName}", highlightedString.toLowerCase())
                        )
                } else {
                    itemView.tvIata.text = item.code?.toUpperCase()
                    itemView.tvIata.setTextColor(itemView.resources.getColor(R.color.brand_primary_500))
                    itemView.tvAirportName.text = createSpannableWithHighlightedPart(itemView.context, item.name?.capitalize() ?: "", highlightedString.toLowerCase())
                    val stringAirportName: String = if (item.stateCode != null) "${item.mainAirportName}, ${item.stateCode}, ${item.countryName}" else "${item.mainAirportName}, ${item.countryName}"
                    itemView.tvBottomSubname.text = createSpannableWithHighlightedPart(itemView.context, stringAirportName, highlightedString.toLowerCase())
                }
            }
            "country" -> {
                // Countries show no code and a fixed subtitle from resources, so the search
                // highlight can apply only to the name.
                itemView.tvIata.text = ""
                itemView.tvAirportName.text = createSpannableWithHighlightedPart(itemView.context, item.name?.capitalize() ?: "", highlightedString.toLowerCase())
                itemView.tvBottomSubname.setText(R.string.country)
            }
        }
    }

    // highlightedPart is expected to be lower case already
    fun createSpannableWithHighlightedPart(context: Context, text: String, highlightedPart: String): SpannableString {
        val spannable = SpannableString(text)
        val lowerCaseText = text.toLowerCase()
        val highlightStartIndex = lowerCaseText.indexOf(highlightedPart)
        if (highlightStartIndex != -1) {
            spannable.setSpan(
                ForegroundColorSpan(context.resources.getColor(R.color.select_airport_item_background_accent_text)),
                highlightStartIndex,
                highlightStartIndex + highlightedPart.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannable
    }
}
