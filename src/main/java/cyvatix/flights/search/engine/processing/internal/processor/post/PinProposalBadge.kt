package cyvatix.flights.search.engine.processing.internal.processor.post

import cyvatix.flights.search.clientbadges.BadgeCandidate
import cyvatix.flights.search.engine.processing.internal.model.MutableProposal

internal class PinProposalBadge(
    private val candidate: BadgeCandidate
) : (MutableProposal) -> Boolean {
    /**
     * Returns the result of adding to the proposal's badge collection, unchanged;
     * false when the candidate carries no badge.
     */
    override fun invoke(proposal: MutableProposal): Boolean =
        candidate.badge?.let { proposal.badges.add(it) } ?: false
}
