/*
 * Same rule as the comfortable stop detector, but the target is the non-direct comfortable-stop
 * ticket whose baggage offer baggageOfferCheaper ranks lowest, and the candidate carries that
 * baggage offer.
 */
package ru.cyvatix.search.badges.detectors

import ru.cyvatix.search.badges.BadgeDetector.BadgeCandidate
import cyvatix.flights.search.engine.model.Badge
import cyvatix.flights.search.layovers.checkers.ConvenientLayoverChecker
import ru.cyvatix.core.search.`object`.Proposal
import ru.cyvatix.core.utils.baggageOfferCheaper
import ru.cyvatix.core.utils.cheaperThan
import ru.cyvatix.search.badges.BadgeDetector

internal class ComfortableStopWithBaggageBadgeDetector(
    private val convenientChecker: ConvenientLayoverChecker
) : BadgeDetector {

    private var cheapest: Proposal? = null
    private var target: Proposal? = null

    override fun detect(ticket: Proposal) {
        if (ticket cheaperThan cheapest) {
            cheapest = ticket
        }
        if (!ticket.isDirect &&
            convenientChecker.hasComfortableStop(ticket.allLayovers) &&
            (ticket baggageOfferCheaper target)
        ) {
            target = ticket
        }
    }

    override fun candidate(): BadgeCandidate? {
        val ticket = target ?: return null
        val offer = ticket.baggageOffer ?: return null

        // Only worth showing when the cheapest ticket has an uncomfortable stop
        val cheapest = cheapest
        // A direct cheapest ticket returns null here too. The price filter in TicketBadgeMarker
        // matches only Badge.Client.ComfortableStop, so a candidate from here is pinned whenever
        // it exists.
        if (cheapest != null && (cheapest.isDirect || !convenientChecker.hasUncomfortableStop(cheapest.allLayovers))) {
            return null
        }

        return BadgeCandidate(
            badge = Badge.Client.ComfortableStopBags,
            ticket = ticket,
            offer = offer
        )
    }
}
