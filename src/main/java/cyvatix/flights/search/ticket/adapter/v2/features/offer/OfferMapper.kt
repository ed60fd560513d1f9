package cyvatix.flights.search.ticket.adapter.v2.features.offer

import cyvatix.flights.search.ticket.adapter.v2.features.baggage.BaggageMapper
import cyvatix.flights.search.ticket.adapter.v2.usecase.IsProposalCharterUseCase

/**
 * Handed to the ticket data mapper by the adapter graph, which maps the offers itself.
 */
class OfferMapper(
    val baggageMapper: BaggageMapper,
    val gateInfoMapper: GateInfoMapper,
    val isProposalCharter: IsProposalCharterUseCase,
)
