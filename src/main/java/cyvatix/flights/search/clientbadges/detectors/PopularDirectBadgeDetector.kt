/*
 * Narrows a result's tickets to the direct ones, picks the one with the highest popularity, and
 * returns that whole ticket with the PopularDirect badge.
 */
package cyvatix.flights.search.clientbadges.detectors

import cyvatix.flights.search.clientbadges.BadgeCandidate
import cyvatix.flights.search.clientbadges.BadgeDetector
import cyvatix.flights.search.engine.model.Badge
import cyvatix.flights.search.engine.model.Ticket

/**
 * The most popular of the direct tickets; none while no direct ticket has any popularity.
 */
internal class PopularDirectBadgeDetector : BadgeDetector {
    override fun detect(tickets: List<Ticket>): BadgeCandidate? {
        // An empty direct list or a top popularity of zero gives null; on equal popularity the
        // earliest direct ticket in list order wins.
        val popularDirectTicket = tickets
            .filter { it.isDirect }
            .maxByOrNull { popularity(it) }
            ?.takeIf { popularity(it) > 0.0 }
            ?: return null
        return BadgeCandidate.FullTicket(
            badge = Badge.Client.PopularDirect,
            ticket = popularDirectTicket
        )
    }
}
