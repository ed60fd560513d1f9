/*
 * Badges the lowest-priced baggage proposal among all tickets, direct or not, and returns null
 * rather than throwing on an empty list.
 */
package cyvatix.flights.search.clientbadges.detectors

import cyvatix.flights.search.clientbadges.BadgeCandidate
import cyvatix.flights.search.clientbadges.BadgeDetector
import cyvatix.flights.search.engine.model.Badge
import cyvatix.flights.search.engine.model.Ticket

internal class CheapestWithBaggageBadgeDetector : BadgeDetector {

    override fun detect(tickets: List<Ticket>): BadgeCandidate? {
        // A baggage proposal without a unified price ranks as Double.MAX_VALUE, so it wins only if
        // no priced one exists.
        val cheapestTicketWithBaggage = tickets
            .filter { it.proposals.baggage != null }
            .minByOrNull { it.proposals.baggage?.unifiedPrice?.value ?: Double.MAX_VALUE }

        return if (cheapestTicketWithBaggage == null) null
        else BadgeCandidate.ProposalOnly(
            badge = Badge.Client.CheapestWithBaggage,
            proposal = cheapestTicketWithBaggage.proposals.baggage!!
        )
    }
}
