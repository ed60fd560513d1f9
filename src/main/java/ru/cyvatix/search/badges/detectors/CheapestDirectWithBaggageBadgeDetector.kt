/*
 * Picks the direct ticket whose baggage offer baggageOfferCheaper ranks lowest and offers the
 * DirectWithBags badge with that baggage offer. The overall cheapest ticket is tracked separately
 * with cheaperThan, so the two comparisons can pick different tickets.
 */
package ru.cyvatix.search.badges.detectors

import ru.cyvatix.search.badges.BadgeDetector.BadgeCandidate
import cyvatix.flights.search.engine.model.Badge
import ru.cyvatix.core.search.`object`.Proposal
import ru.cyvatix.core.utils.baggageOfferCheaper
import ru.cyvatix.core.utils.cheaperThan
import ru.cyvatix.search.badges.BadgeDetector

internal class CheapestDirectWithBaggageBadgeDetector : BadgeDetector {

    private var cheapest: Proposal? = null
    private var target: Proposal? = null

    override fun detect(ticket: Proposal) {
        if (ticket cheaperThan cheapest) {
            cheapest = ticket
        }
        if (ticket.isDirect && (ticket baggageOfferCheaper target)) {
            target = ticket
        }
    }

    override fun candidate(): BadgeCandidate? {
        val ticket = target ?: return null
        val offer = ticket.baggageOffer ?: return null
        val cheapest = cheapest
        // Suppressed when the overall cheapest ticket is direct, even if its baggage price is not
        // the lowest.
        if (cheapest != null && cheapest.isDirect) return null

        return BadgeCandidate(
            badge = Badge.Client.DirectWithBags,
            ticket = ticket,
            offer = offer
        )
    }
}
