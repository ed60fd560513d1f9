package cyvatix.flights.search.ticket.adapter

import cyvatix.flights.search.ticket.TicketFragmentFactory

/**
 * The ticket adapter feature as the app sees it; the instance is set when the app starts.
 */
interface TicketAdapterApi {
    val ticketFragmentFactory: TicketFragmentFactory

    companion object {
        lateinit var instance: TicketAdapterApi
    }
}
