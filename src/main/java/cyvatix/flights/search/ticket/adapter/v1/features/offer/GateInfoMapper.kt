package cyvatix.flights.search.ticket.adapter.v1.features.offer

import cyvatix.flights.search.ticket.data.dataprovider.TicketDataProvider

/**
 * Gives the ticket data mapper the gates of the search through the ticket data provider.
 */
class GateInfoMapper(
    val ticketDataProvider: TicketDataProvider,
)
