package cyvatix.flights.booking.assisted.ticket.model

/**
 * A row of the ticket details list: a segment title, a flight or a layover.
 */
interface TicketItem
