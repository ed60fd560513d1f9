package cyvatix.flights.search.engine.processing.proposalselector

import cyvatix.flights.search.engine.model.Proposal

/**
 * The proposal with the highest weight; on a tie the first of them.
 */
class MaxWeightProposalSelector : ProposalSelector {
    override fun invoke(proposals: Collection<Proposal>): Proposal {
        require(proposals.isNotEmpty())
        return proposals.maxByOrNull { it.weight }!!
    }
}
