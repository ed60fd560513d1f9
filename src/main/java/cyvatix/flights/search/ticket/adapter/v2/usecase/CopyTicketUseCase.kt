/*
 * Groups the engine copy-ticket use case with proposal-selector and baggage-proposal lookups into
 * one injectable holder.
 */
package cyvatix.flights.search.ticket.adapter.v2.usecase

import cyvatix.flights.search.engine.processing.proposalselector.GetProposalSelectorUseCase

class CopyTicketUseCase(
  val copyTicket: cyvatix.flights.search.engine.usecase.model.CopyTicketUseCase,
  val getProposalSelector: GetProposalSelectorUseCase,
  val getBaggageProposals: ExtractBaggageProposalsUseCase,
)
