/*
 * Copies a MutableTicket with a replaced proposal set. One overload lets a ProposalSelector pick
 * the main proposal, and the other takes the main and baggage proposals from the caller.
 */
package cyvatix.flights.search.engine.processing.model

import cyvatix.flights.search.engine.model.Proposal
import cyvatix.flights.search.engine.model.Ticket
import cyvatix.flights.search.engine.processing.internal.model.MutableProposal
import cyvatix.flights.search.engine.processing.internal.model.MutableTicket
import cyvatix.flights.search.engine.processing.proposalselector.ProposalSelector
import cyvatix.flights.search.engine.usecase.model.CopyTicketUseCase

class CopyTicketUseCaseImpl(
    private val proposalSelector: ProposalSelector
) : CopyTicketUseCase {

    override fun invoke(ticket: Ticket, proposals: List<Proposal>): Ticket = (ticket as MutableTicket).run {
        // Proposals that are not mutable are dropped
        val updatedProposals = this.proposals.copy(
            all = proposals.filterIsInstance<MutableProposal>().toMutableList()
        )
        // The selector sees only the kept MutableProposals, so the main proposal is always one of
        // them. An empty list reaches the selector unchanged.
        updatedProposals.main = proposalSelector(updatedProposals.all) as MutableProposal
        copy(proposals = updatedProposals)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        ticket: Ticket,
        proposals: List<Proposal>,
        mainProposal: Proposal,
        baggageProposal: Proposal?
    ): Ticket = (ticket as MutableTicket).run {
        // Unlike the selector overload, proposals are kept as given, and the unchecked cast does
        // not check element types.
        this.copy(
            proposals = this.proposals.copy(
                all = proposals.toMutableList() as MutableList<MutableProposal>,
            ).also {
                // Main and baggage are assigned rather than selected, and a null baggageProposal
                // leaves baggage null.
                it.main = mainProposal as MutableProposal
                it.baggage = baggageProposal as MutableProposal?
            }
        )
    }
}
