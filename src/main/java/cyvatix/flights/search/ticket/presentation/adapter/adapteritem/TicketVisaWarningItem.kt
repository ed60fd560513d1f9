/*
 * Holds an optional set of country codes for a ticket's visa warning item.
 */
package cyvatix.flights.search.ticket.presentation.adapter.adapteritem

data class TicketVisaWarningItem(val countyCodes: Set<String>?) : TicketItem
