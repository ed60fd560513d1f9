package cyvatix.flights.search.ticket.domain.exception

/**
 * The search results are too old to buy the ticket; the search has to be run again.
 */
class OutdatedSearchException : Exception()
