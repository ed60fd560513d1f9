/*
 * Picks the proposal with the lowest unifiedPrice and passes ties to another selector.
 */
package cyvatix.flights.search.engine.processing.proposalselector

import cyvatix.flights.search.engine.model.Proposal

internal class MinPriceProposalSelector(
    private val samePriceProposalSelector: ProposalSelector
) : ProposalSelector {

    override fun invoke(proposals: Collection<Proposal>): Proposal {
        require(proposals.isNotEmpty())
        val minPrice = proposals.minOf { it.unifiedPrice }
        val samePriceProposals = proposals.filter { it.unifiedPrice == minPrice }
        // For prices 90, 90 and 120, minPrice is 90 and two proposals remain, so the tie-breaker
        // chooses between them.
        return if (samePriceProposals.size == 1) {
            samePriceProposals.first()
        } else {
            samePriceProposalSelector(samePriceProposals)
        }
    }
}
