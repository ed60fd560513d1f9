/*
 * Shows a departure place as a name line and a code line inflated from search_direction_view. For
 * any place type other than city, the name and city are joined by PrioritizedTextBuilder using the
 * theme's primary and tertiary text colours. For a city, only the city name is shown.
 */
package ru.cyvatix.screen.searchform.rootsearchform.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cyvatix.common.places.service.autocomplete.entity.PlaceAutocompleteItem
import cyvatix.common.ui.util.getThemeAttribute
import ru.cyvatix.screen.searchform.rootsearchform.PrioritizedTextBuilder
import ru.bruimafia.officialtickets.R

class SearchFormDirectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {
    /**
     * The theme colours are read once at construction, so every later updateView call uses the
     * same two colours.
     */
    private val prioritizedTextBuilder = context.theme.let {
        PrioritizedTextBuilder(
            primaryTextColor = it.getThemeAttribute(android.R.attr.textColorPrimary),
            secondaryTextColor = it.getThemeAttribute(android.R.attr.textColorTertiary)
        )
    }

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.search_direction_view, this, true)
    }

    fun updateView(departurePlace: PlaceAutocompleteItem) {
        // A place with name Pulkovo and city Saint Petersburg shows "Pulkovo, Saint Petersburg"
        // with only Pulkovo in the primary colour; a missing name or city becomes an empty string,
        // which leaves the ", " separator on its own.
        findViewById<TextView>(R.id.tvDirectionName).text = if (departurePlace.type != "city") {
            prioritizedTextBuilder.getPrioritizedText(
                name = departurePlace.name ?: "",
                cityName = departurePlace.cityName ?: ""
            )
        } else {
            departurePlace.cityName ?: ""
        }
        findViewById<TextView>(R.id.tvDirectionIata).text = departurePlace.code
    }
}
