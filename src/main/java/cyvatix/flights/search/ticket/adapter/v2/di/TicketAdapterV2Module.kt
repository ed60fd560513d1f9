package cyvatix.flights.search.ticket.adapter.v2.di

import cyvatix.flights.search.ticket.params.TicketInitialParams

/**
 * Provides the params the ticket screen was opened with to the new-engine adapter graph.
 */
class TicketAdapterV2Module(
    val initialParams: TicketInitialParams,
)
