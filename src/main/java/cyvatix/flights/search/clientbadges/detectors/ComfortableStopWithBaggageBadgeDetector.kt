/*
 * Requires the overall cheapest ticket to be a connection with an uncomfortable stop. It then
 * badges the cheapest baggage proposal among connecting tickets that ConvenientTransferDetector
 * finds comfortable. No comparison with the fastest or direct tickets is made here.
 */
package cyvatix.flights.search.clientbadges.detectors

import cyvatix.flights.search.clientbadges.BadgeCandidate
import cyvatix.flights.search.clientbadges.BadgeDetector
import cyvatix.flights.search.engine.model.Badge
import cyvatix.flights.search.engine.model.Ticket
import cyvatix.flights.search.transferhints.detector.ConvenientTransferDetector

internal class ComfortableStopWithBaggageBadgeDetector(
    private val convenientTransferDetector: ConvenientTransferDetector,
) : BadgeDetector {

    override fun detect(tickets: List<Ticket>): BadgeCandidate? {
        // An empty list throws here, so cheapestTicket is never null below.
        val cheapestTicket: Ticket? = tickets.minByOrNull { price(it) }
            ?: error("Ticket list must not be empty")
        if (cheapestTicket?.isDirect == true ||
            !convenientTransferDetector.hasUncomfortableStop(cheapestTicket!!.allTransfers)
        ) return null

        val comfortableStopTickets = tickets
            .filter { !it.isDirect }
            .filter { convenientTransferDetector.hasComfortableStop(it.allTransfers) }

        // Ranked by baggage unified price; entries without one sort last via Double.MAX_VALUE, and
        // no match yields null.
        val cheapestComfortableStopTicketWithBaggage = comfortableStopTickets
            .filter { it.proposals.baggage != null }
            .minByOrNull { it.proposals.baggage?.unifiedPrice?.value ?: Double.MAX_VALUE }
            ?: return null

        return BadgeCandidate.ProposalOnly(
            badge = Badge.Client.ComfortableStopBags,
            proposal = cheapestComfortableStopTicketWithBaggage.proposals.baggage!!
        )
    }
}
