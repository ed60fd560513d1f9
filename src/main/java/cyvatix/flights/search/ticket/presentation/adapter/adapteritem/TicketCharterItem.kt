package cyvatix.flights.search.ticket.presentation.adapter.adapteritem

/**
 * The warning that the offer is a charter flight.
 */
object TicketCharterItem : TicketItem
