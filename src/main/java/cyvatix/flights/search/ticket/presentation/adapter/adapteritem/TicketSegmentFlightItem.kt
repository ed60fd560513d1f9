/*
 * Immutable display data for one flight inside a ticket segment. It is one of the TicketItem
 * types. Times, dates, city names, airport names and IATA codes all arrive as ready-made strings.
 */
package cyvatix.flights.search.ticket.presentation.adapter.adapteritem

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import cyvatix.flights.search.ticket.domain.model.TechnicalStop
import ru.cyvatix.core.search.`object`.FlightMeta

/**
 * Because it is a data class, equality and copy cover every field. That includes both highlight
 * flags, the segment and flight indexes, and the technicalStops list.
 */
data class TicketSegmentFlightItem(
    val flightMeta: FlightMeta,
    val airlineName: String,
    val airlineCode: String,
    val airlineColor: String?,
    val flightDuration: Int,
    val departureTime: String,
    val departureDate: String,
    val departureCityName: String,
    val departureAirportName: String,
    val departureIata: String,
    val arrivalTime: String,
    val arrivalDate: String,
    val arrivalCityName: String,
    val arrivalAirportName: String,
    val arrivalIata: String,
    val cardPositionType: CardPositionType?,
    val segmentIndex: Int,
    val flightIndex: Int,
    val departureHighlight: Boolean,
    val arrivalHighlight: Boolean,
    val isFlightInfoAvailable: Boolean,
    val technicalStops: List<TechnicalStop>,
    val vehicleBadge: VehicleBadge?,
) : TicketItem {

    /**
     * Marks where this card sits among the segment's flight cards; a null cardPositionType leaves
     * the position unset.
     */
    enum class CardPositionType { SINGLE, HEADER, FOOTER, MIDDLE }

    /**
     * The badge holds only Android colour and string resource ids, which must be resolved against
     * a Context; vehicleBadge is null when there is no badge.
     */
    data class VehicleBadge(
        @ColorRes val colorRes: Int,
        @StringRes val textRes: Int,
    )
}
