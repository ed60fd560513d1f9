package cyvatix.flights.search.ticket.domain.exception

/**
 * The user must sign in to subscribe to a ticket's price.
 */
class UserNotLoggedInException : Exception()
