package cyvatix.flights.search.engine.processing.proposalselector

import cyvatix.flights.search.gatesdowngrade.v2.usecase.GetGatesDowngradeOptionsUseCase

/**
 * The cheapest proposal wins, then the heaviest; when the downgrade options apply to results,
 * proposals of the downgraded gates are skipped while others exist.
 */
class GetProposalSelectorUseCase(
    val getGatesDowngradeOptions: GetGatesDowngradeOptionsUseCase
) {
    operator fun invoke(): ProposalSelector {
        val defaultSelector = MinPriceProposalSelector(MaxWeightProposalSelector())
        val options = getGatesDowngradeOptions()?.takeIf { it.applyInResult }
            ?: return defaultSelector
        return GatesDowngradeProposalSelector(options.gates, defaultSelector)
    }
}
