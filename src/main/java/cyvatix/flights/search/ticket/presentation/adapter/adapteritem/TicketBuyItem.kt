package cyvatix.flights.search.ticket.presentation.adapter.adapteritem

/**
 * The buy button row; it carries nothing, the offer comes from the screen state.
 */
object TicketBuyItem : TicketItem
