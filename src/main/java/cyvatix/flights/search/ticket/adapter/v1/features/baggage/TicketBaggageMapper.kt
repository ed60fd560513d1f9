/*
 * Holds a BaggageMapper as its only property.
 */
package cyvatix.flights.search.ticket.adapter.v1.features.baggage

class TicketBaggageMapper(
    val baggageMapper: BaggageMapper,
)
