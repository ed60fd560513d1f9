package cyvatix.flights.search.engine.usecase.model

import cyvatix.flights.search.engine.model.Proposal
import cyvatix.flights.search.engine.model.Ticket

/**
 * Copies a ticket with another list of proposals.
 */
interface CopyTicketUseCase {
    /**
     * The main proposal is selected again from the given proposals.
     */
    operator fun invoke(ticket: Ticket, proposals: List<Proposal>): Ticket

    /**
     * Main and baggage proposals are taken as given.
     */
    operator fun invoke(
        ticket: Ticket,
        proposals: List<Proposal>,
        mainProposal: Proposal,
        baggageProposal: Proposal?
    ): Ticket
}
