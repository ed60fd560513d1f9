package cyvatix.flights.search.clientbadges.detectors

import cyvatix.flights.search.clientbadges.BadgeCandidate
import cyvatix.flights.search.clientbadges.BadgeDetector
import cyvatix.flights.search.engine.model.Badge
import cyvatix.flights.search.engine.model.Ticket

/**
 * The main proposal of the cheapest ticket; on a price tie the first ticket.
 */
internal class CheapestBadgeDetector : BadgeDetector {
    override fun detect(tickets: List<Ticket>): BadgeCandidate? {
        val cheapestTicket = tickets.minByOrNull { price(it) } ?: return null
        return BadgeCandidate.ProposalOnly(
            badge = Badge.Client.Cheapest,
            proposal = cheapestTicket.proposals.main
        )
    }
}
