package cyvatix.flights.search.clientbadges.detectors

import cyvatix.flights.search.clientbadges.BadgeCandidate
import cyvatix.flights.search.clientbadges.BadgeDetector
import cyvatix.flights.search.engine.model.Badge
import cyvatix.flights.search.engine.model.Ticket

/**
 * The ticket bought most often (highest popularity); none while no ticket has any popularity.
 */
internal class PopularBadgeDetector : BadgeDetector {
    override fun detect(tickets: List<Ticket>): BadgeCandidate? {
        val popularTicket = tickets.maxByOrNull { popularity(it) }
            ?.takeIf { popularity(it) > 0.0 }
            ?: return null
        return BadgeCandidate.FullTicket(
            badge = Badge.Client.Popular,
            ticket = popularTicket
        )
    }
}
