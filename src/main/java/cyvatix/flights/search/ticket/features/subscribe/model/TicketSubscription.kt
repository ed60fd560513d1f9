package cyvatix.flights.search.ticket.features.subscribe.model

/**
 * Where the ticket stands with price subscriptions.
 */
enum class TicketSubscription {
    UNAVAILABLE,
    SUBSCRIBED,
    PENDING,
    NOT_SUBSCRIBED,
}
