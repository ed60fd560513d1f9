/*
 * A TicketItem for a transfer in the ticket list. The hotel promo flag defaults to false and both
 * stopover dates default to null.
 */
package cyvatix.flights.booking.assisted.ticket.model

import org.threeten.bp.LocalDateTime

data class TicketLayoverItem(
    val transferDuration: Int,
    val departureIata: String,
    val cityNamePr: String?,
    val airportName: String?,
    val isSameAirport: Boolean,
    val isHotelPromoVisible: Boolean = false,
    val stopoverStartDate: LocalDateTime? = null,
    val stopoverEndDate: LocalDateTime? = null
) : TicketItem
