package cyvatix.flights.search.ticket.adapter.v1.features.offer

import cyvatix.flights.search.ticket.adapter.v1.features.baggage.TicketBaggageMapper

/**
 * The mappers the ticket data mapper builds offers with.
 */
class TicketOfferMapper(
    val ticketBaggageMapper: TicketBaggageMapper,
    val gateInfoMapper: GateInfoMapper,
)
