/*
 * A row for a stop between flights: the city, an Int duration, and a collection of hints, where
 * each hint carries resource ids and an optional click action.
 */
package cyvatix.flights.search.ticket.presentation.adapter.adapteritem

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import cyvatix.shared.places.LocationIata

data class TicketSegmentLayoverItem(
    val cityName: String,
    val duration: Int,
    val hints: Collection<HintViewItem>
) : TicketItem {

    class HintViewItem(
        @StringRes val textRes: Int,
        @StringRes val descriptionRes: Int? = null,
        @ColorRes val highlightColorRes: Int,
        @ColorRes val textColorRes: Int,
        val clickAction: ClickAction? = null
    ) {

        /**
         * Sealed, so a when over click actions can be exhaustive; the one case carries the
         * transfer city's IATA location.
         */
        sealed class ClickAction {
            data class TravelRestrictionsHintClicked(val transferCity: LocationIata) : ClickAction()
        }
    }
}
