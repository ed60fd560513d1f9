/*
 * Tracks the overall cheapest ticket and the cheapest non-direct ticket that the layover checker
 * says has a comfortable stop. The candidate carries the main offer and is offered only when the
 * overall cheapest ticket is not direct and has an uncomfortable stop; TicketBadgeMarker may still
 * drop it when it costs more than the direct or fastest candidate.
 */
package ru.cyvatix.search.badges.detectors

import ru.cyvatix.search.badges.BadgeDetector.BadgeCandidate
import cyvatix.flights.search.engine.model.Badge
import cyvatix.flights.search.layovers.checkers.ConvenientLayoverChecker
import ru.cyvatix.core.search.`object`.Proposal
import ru.cyvatix.core.utils.cheaperThan
import ru.cyvatix.search.badges.BadgeDetector

internal class ComfortableStopBadgeDetector(
    private val convenientChecker: ConvenientLayoverChecker
) : BadgeDetector {

    private var cheapest: Proposal? = null
    private var target: Proposal? = null

    override fun detect(ticket: Proposal) {
        if (ticket cheaperThan cheapest) {
            cheapest = ticket
        }
        // The checker runs only for non-direct tickets, since && stops at the first false.
        if (!ticket.isDirect && convenientChecker.hasComfortableStop(ticket.allLayovers) && ticket cheaperThan target) {
            target = ticket
        }
    }

    override fun candidate(): BadgeCandidate? {
        val ticket = target ?: return null
        val offer = ticket.mainOffer ?: return null

        // Only worth showing when the cheapest ticket has an uncomfortable stop
        val cheapest = cheapest
        if (cheapest != null && (cheapest.isDirect || !convenientChecker.hasUncomfortableStop(cheapest.allLayovers))) {
            return null
        }

        return BadgeCandidate(
            badge = Badge.Client.ComfortableStop,
            ticket = ticket,
            offer = offer
        )
    }
}
