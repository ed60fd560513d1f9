/*
 * Copies each proposal with its copy constructor, then sets the copy's offers to the source's
 * offers.
 */
package cyvatix.flights.search.filters.domain

import ru.cyvatix.core.search.`object`.Proposal

internal class CopyProposalsFunction : Function1<List<Proposal>, List<Proposal>> {
	override fun invoke(p1: List<Proposal>): List<Proposal> {
		return p1.map { proposal ->
			Proposal(proposal).apply {
				offers = proposal.offers
			}
		}
	}
}
