/*
 * A TicketItem that holds a nullable origin and destination and an integer duration.
 */
package cyvatix.flights.booking.assisted.ticket.model

data class TicketTitleItem(
    val origin: String?,
    val destination: String?,
    val duration: Int
) : TicketItem
