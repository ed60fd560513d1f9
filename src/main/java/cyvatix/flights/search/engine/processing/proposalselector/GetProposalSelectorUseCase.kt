package cyvatix.flights.search.engine.processing.proposalselector

import cyvatix.flights.search.gatesdowngrade.v2.usecase.GetGatesDowngradeOptionsUseCase

/**
 * Holds the downgrade options use case from which the proposal selector is built (the cheapest
 * proposal wins, then the heaviest; downgraded gates are skipped while others exist).
 */
class GetProposalSelectorUseCase(
    val getGatesDowngradeOptions: GetGatesDowngradeOptionsUseCase
) {
    /** The same use case, under the name the selector's factory reads it by. */
    val getDowngradeOptions: GetGatesDowngradeOptionsUseCase
        get() = getGatesDowngradeOptions
}
