/*
 * Callable that empties a proposal's badge collection in place and returns Unit.
 */
package cyvatix.flights.search.engine.processing.internal.processor.post

import cyvatix.flights.search.engine.processing.internal.model.MutableProposal

internal object ClearProposalBadges : (MutableProposal) -> Unit {
    override fun invoke(proposal: MutableProposal) = proposal.badges.clear()
}
