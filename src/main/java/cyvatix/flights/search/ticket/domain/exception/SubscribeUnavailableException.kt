package cyvatix.flights.search.ticket.domain.exception

/**
 * Subscribing to this ticket is not possible.
 */
class SubscribeUnavailableException : Exception()
