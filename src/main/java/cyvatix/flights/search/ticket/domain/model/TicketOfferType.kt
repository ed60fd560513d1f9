package cyvatix.flights.search.ticket.domain.model

/**
 * Which offer of a ticket is shown: the main (cheapest) one or the cheapest one with baggage.
 */
enum class TicketOfferType {
    MAIN,
    BAGGAGE,
}
