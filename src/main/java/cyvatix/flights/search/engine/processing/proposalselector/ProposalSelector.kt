package cyvatix.flights.search.engine.processing.proposalselector

import cyvatix.flights.search.engine.model.Proposal

/**
 * Picks one proposal (the one shown for a ticket) out of a non-empty collection.
 */
interface ProposalSelector {
    operator fun invoke(proposals: Collection<Proposal>): Proposal
}
