package cyvatix.flights.search.ticket

import cyvatix.flights.search.ticket.data.dataprovider.TicketDataProvider
import cyvatix.flights.search.ticket.data.datasource.TicketDataSource
import cyvatix.flights.search.ticket.data.datasource.TicketSearchInfoDataSource

/**
 * Where the ticket screen takes its ticket from: the ticket adapter of the old or the new search
 * engine, or of a subscription, each implements this.
 */
interface TicketInitialDependencies {
    fun getTicketDataProvider(): TicketDataProvider
    fun getTicketDataSource(): TicketDataSource
    fun getTicketSearchInfoDataSource(): TicketSearchInfoDataSource
}
