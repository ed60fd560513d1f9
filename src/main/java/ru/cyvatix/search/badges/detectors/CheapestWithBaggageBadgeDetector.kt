/*
 * Keeps the ticket that baggageOfferCheaper ranks lowest over all detect calls and offers it for
 * the CheapestWithBaggage badge with its baggage offer.
 */
package ru.cyvatix.search.badges.detectors

import ru.cyvatix.search.badges.BadgeDetector.BadgeCandidate
import cyvatix.flights.search.engine.model.Badge
import ru.cyvatix.core.search.`object`.Proposal
import ru.cyvatix.core.utils.baggageOfferCheaper
import ru.cyvatix.search.badges.BadgeDetector

internal class CheapestWithBaggageBadgeDetector : BadgeDetector {

    private var target: Proposal? = null

    override fun detect(ticket: Proposal) {
        if (ticket baggageOfferCheaper target) {
            target = ticket
        }
    }

    override fun candidate(): BadgeCandidate? {
        val ticket = target ?: return null
        // A winning ticket with no baggage offer gives no candidate, without falling back to
        // another ticket.
        val offer = ticket.baggageOffer ?: return null

        return BadgeCandidate(
            badge = Badge.Client.CheapestWithBaggage,
            ticket = ticket,
            offer = offer
        )
    }
}
