/*
 * Marks the main proposal of the cheapest direct ticket, but only when the overall cheapest ticket
 * is not already direct.
 */
package cyvatix.flights.search.clientbadges.detectors

import cyvatix.flights.search.clientbadges.BadgeCandidate
import cyvatix.flights.search.clientbadges.BadgeDetector
import cyvatix.flights.search.engine.model.Badge
import cyvatix.flights.search.engine.model.Ticket

internal class CheapestDirectBadgeDetector : BadgeDetector {

    override fun detect(tickets: List<Ticket>): BadgeCandidate? {
        // An empty list throws IllegalStateException from error, so callers must pass at least one
        // ticket.
        val cheapestTicket: Ticket = tickets.minByOrNull { price(it) }
            ?: error("Ticket list must not be empty")

        if (cheapestTicket.isDirect) return null

        val directTickets = tickets.filter { it.isDirect }
        val cheapestDirectTicket = directTickets.minByOrNull { price(it) } ?: return null

        // The flag is true only when exactly one direct ticket exists.
        return BadgeCandidate.ProposalOnly(
            badge = Badge.Client.Direct(directTickets.size == 1),
            proposal = cheapestDirectTicket.proposals.main
        )
    }
}
