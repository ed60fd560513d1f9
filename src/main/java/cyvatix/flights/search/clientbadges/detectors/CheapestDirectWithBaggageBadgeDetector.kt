/*
 * Picks the direct ticket whose baggage proposal is cheapest and badges that proposal, unless the
 * overall cheapest ticket is itself direct.
 */
package cyvatix.flights.search.clientbadges.detectors

import cyvatix.flights.search.clientbadges.BadgeCandidate
import cyvatix.flights.search.clientbadges.BadgeDetector
import cyvatix.flights.search.engine.model.Badge
import cyvatix.flights.search.engine.model.Ticket

internal class CheapestDirectWithBaggageBadgeDetector : BadgeDetector {

    override fun detect(tickets: List<Ticket>): BadgeCandidate? {
        // Declared nullable, yet never null after this line, since an empty list throws.
        val cheapestTicket: Ticket? = tickets.minByOrNull { price(it) }
            ?: error("Ticket list must not be empty")

        if (cheapestTicket?.isDirect == true) return null

        val directTicketsWithBaggage = tickets
            .filter { it.isDirect }
            .filter { it.proposals.baggage != null }

        // Tickets whose baggage proposal lacks a unified price sort last via Double.MAX_VALUE,
        // e.g. a price of 80.0 beats a missing price.
        val cheapestDirectTicket = directTicketsWithBaggage.minByOrNull { it.proposals.baggage?.unifiedPrice?.value ?: Double.MAX_VALUE }

        return if (cheapestDirectTicket == null) null
        else BadgeCandidate.ProposalOnly(
            badge = Badge.Client.DirectWithBags,
            proposal = cheapestDirectTicket.proposals.baggage!!
        )
    }
}
