package cyvatix.flights.search.clientbadges.detectors

import cyvatix.flights.search.clientbadges.BadgeCandidate
import cyvatix.flights.search.clientbadges.BadgeDetector
import cyvatix.flights.search.engine.model.Badge
import cyvatix.flights.search.engine.model.Ticket

/**
 * The ticket with the shortest total travel time; among equally fast tickets the cheapest.
 */
internal class FastestBadgeDetector : BadgeDetector {
    override fun detect(tickets: List<Ticket>): BadgeCandidate? {
        val fastestTicket = tickets.minWithOrNull(compareBy<Ticket> { it.duration }.thenBy { price(it) })
            ?: return null
        return BadgeCandidate.FullTicket(
            badge = Badge.Client.Fastest,
            ticket = fastestTicket
        )
    }
}
