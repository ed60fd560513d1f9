/*
 * Badges the cheapest connecting ticket with a comfortable stop when the overall cheapest ticket
 * has an uncomfortable one. The candidate must also cost no more than the fastest ticket, and no
 * more than the cheapest direct ticket if one exists. ConvenientTransferDetector judges stops from
 * each ticket's allTransfers.
 */
package cyvatix.flights.search.clientbadges.detectors

import cyvatix.flights.search.clientbadges.BadgeCandidate
import cyvatix.flights.search.clientbadges.BadgeDetector
import cyvatix.flights.search.engine.model.Badge
import cyvatix.flights.search.engine.model.Ticket
import cyvatix.flights.search.transferhints.detector.ConvenientTransferDetector
import cyvatix.shared.price.Price

internal class ComfortableStopBadgeDetector(
    private val convenientTransferDetector: ConvenientTransferDetector,
) : BadgeDetector {

    override fun detect(tickets: List<Ticket>): BadgeCandidate? {
        val cheapestTicket: Ticket? = tickets.minByOrNull(::getPrice) ?: error("Ticket list must not be empty")
        // The !! is reached only when the cheapest ticket is not direct, and an empty list has
        // already thrown.
        if (cheapestTicket?.isDirect == true ||
            !convenientTransferDetector.hasUncomfortableStop(cheapestTicket!!.allTransfers)
        ) return null

        val cheapestComfortableStopTicket = tickets
            .filter { !it.isDirect }
            .filter { convenientTransferDetector.hasComfortableStop(it.allTransfers) }
            .minByOrNull(::getPrice)
            ?: return null

        val fastestTicket: Ticket = tickets.minByOrNull { it.duration } ?: error("Ticket list must not be empty")
        val cheapestDirectTicket = tickets.filter { it.isDirect }.minByOrNull(::getPrice)

        // Example: comfortable 120, fastest 150 and cheapest direct 130 give a badge, but a direct
        // ticket at 110 makes this return null.
        val isComfortableWithBaggagePresent = if (getPrice(cheapestComfortableStopTicket) <= getPrice(fastestTicket)) {
            cheapestDirectTicket == null || getPrice(cheapestComfortableStopTicket) <= getPrice(cheapestDirectTicket)
        } else false

        if (!isComfortableWithBaggagePresent) return null
        return BadgeCandidate.ProposalOnly(
            badge = Badge.Client.ComfortableStop,
            proposal = cheapestComfortableStopTicket.proposals.main
        )
    }

    private fun getPrice(ticket: Ticket): Price = price(ticket)
}
