package cyvatix.flights.search.ticket.data.datasource

import cyvatix.flights.search.ticket.params.TicketSearchInfo

/**
 * What the ticket screen knows about the search its ticket comes from.
 */
interface TicketSearchInfoDataSource {
    fun get(): TicketSearchInfo
}
