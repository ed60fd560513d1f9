package cyvatix.flights.search.engine.processing.proposalselector

import cyvatix.flights.search.engine.model.Proposal
import cyvatix.search.shared.modelids.GateId

/**
 * Doesn't select a proposal from [downgradedGates] while there is at least one other proposal left
 */
class GatesDowngradeProposalSelector(
    private val downgradedGates: Collection<GateId>,
    private val defaultSelector: ProposalSelector,
) : ProposalSelector {

    override fun invoke(proposals: Collection<Proposal>): Proposal {
        require(proposals.isNotEmpty())
        // Example: proposals from gates A and B with B downgraded pass only A's proposals on. If
        // all come from B, all pass, so defaultSelector never gets an empty list.
        val proposalsWithoutDowngraded = if (downgradedGates.isEmpty()) {
            proposals
        } else {
            proposals.filter { it.gateId !in downgradedGates }
        }.ifEmpty { proposals } // in cases there are only downgraded gates presented in proposals

        return defaultSelector(proposalsWithoutDowngraded)
    }
}
