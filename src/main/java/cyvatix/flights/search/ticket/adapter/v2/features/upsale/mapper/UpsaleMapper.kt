package cyvatix.flights.search.ticket.adapter.v2.features.upsale.mapper

import cyvatix.flights.search.engine.model.Ticket
import cyvatix.flights.search.ticket.domain.model.TicketOfferType
import cyvatix.shared.price.Price

class UpsaleMapper {
    /**
     * Price of the ticket's offer of the given type; a ticket without a baggage offer is priced
     * by its main offer.
     */
    fun getPrice(ticket: Ticket, offerType: TicketOfferType): Price = when (offerType) {
        TicketOfferType.MAIN -> ticket.proposals.main.unifiedPrice
        TicketOfferType.BAGGAGE -> (ticket.proposals.baggage ?: ticket.proposals.main).unifiedPrice
    }
}
