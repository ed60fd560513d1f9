/*
 * Shows a one-line summary of the passenger count and trip class. Construction makes a
 * PrioritizedTextBuilder from the theme's primary and tertiary text colours and then inflates the
 * layout. Each updateView call builds the passenger and class labels, merges them with that
 * builder and sets the result as both the title text and the accessibility description.
 */
package ru.cyvatix.screen.searchform.rootsearchform.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cyvatix.common.ui.util.getThemeAttribute
import ru.cyvatix.core.search.params.Passengers
import ru.cyvatix.screen.searchform.rootsearchform.PrioritizedTextBuilder
import ru.bruimafia.officialtickets.R
import java.util.Locale

class SearchPassengersAndTripClassView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {

    private val prioritizedTextBuilder: PrioritizedTextBuilder

    init {
        val theme = context.theme
        // The colours are resolved once from the current theme, so a theme change needs a new
        // view.
        prioritizedTextBuilder = PrioritizedTextBuilder(
            theme.getThemeAttribute(android.R.attr.textColorPrimary),
            theme.getThemeAttribute(android.R.attr.textColorTertiary)
        )
        val inflater = getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.search_passengers_view, this, true)
    }

    fun updateView(passengers: Passengers, tripClass: String) {
        val passengersCount = passengers.passengersCount
        // The count both picks the plural form for the current locale and fills the placeholder,
        // so a count of 2 selects the form for 2 with 2 inserted.
        val passengerRequisite = resources.getQuantityString(
            R.plurals.label_passengers,
            passengersCount,
            passengersCount
        )
        // Trip class codes: C - business, Y - economy, W - premium economy
        val classRequisite = when (tripClass) {
            "C" -> resources.getString(R.string.label_trip_class_business)
            "Y" -> resources.getString(R.string.label_trip_class_economy)
            "W" -> resources.getString(R.string.label_trip_class_premium_economy)
            else -> ""
        }
        // Codes outside C, Y and W yield an empty class label, which stays empty here. A known
        // label is lowercased with the default locale so that it reads as a trailing phrase.
        val classRequisiteLowerCase = classRequisite.lowercase(Locale.getDefault())
        val prioritizedText =
            prioritizedTextBuilder.getPrioritizedText(passengerRequisite, classRequisiteLowerCase)
        findViewById<TextView>(R.id.passengersTitle).text = prioritizedText
        // Screen readers get the same merged text wrapped in the selected-passengers string.
        contentDescription =
            resources.getString(R.string.tb_passengers_selected, prioritizedText)
    }
}
