package cyvatix.flights.search.ticket.adapter.v1.features.upsale

/**
 * Handed to the ticket data source by the adapter graph, which does this work itself, so nothing
 * is called on it.
 */
class TicketUpsaleRepository
