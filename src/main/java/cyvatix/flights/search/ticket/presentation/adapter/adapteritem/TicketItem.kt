package cyvatix.flights.search.ticket.presentation.adapter.adapteritem

/**
 * Common type of the rows of the ticket screen; each row kind is a data class, compared by value.
 */
interface TicketItem
