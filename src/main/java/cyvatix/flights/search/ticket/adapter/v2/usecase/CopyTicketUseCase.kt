package cyvatix.flights.search.ticket.adapter.v2.usecase

import cyvatix.flights.search.ticket.adapter.v2.features.downgrade.GetProposalSelectorUseCase

/**
 * The engine use case shares this class's name, so its type is fully qualified.
 */
class CopyTicketUseCase(
  private val copyTicket: cyvatix.flights.search.engine.usecase.model.CopyTicketUseCase,
  private val getProposalSelector: GetProposalSelectorUseCase,
  private val getBaggageProposals: ExtractBaggageProposalsUseCase,
)
