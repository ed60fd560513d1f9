/*
 * Keeps the ticket that cheaperThan ranks lowest across all detect calls and afterwards offers it
 * for the Cheapest badge together with its main offer.
 */
package ru.cyvatix.search.badges.detectors

import ru.cyvatix.search.badges.BadgeDetector.BadgeCandidate
import cyvatix.flights.search.engine.model.Badge
import ru.cyvatix.core.search.`object`.Proposal
import ru.cyvatix.core.utils.cheaperThan
import ru.cyvatix.search.badges.BadgeDetector

internal class CheapestBadgeDetector : BadgeDetector {

    private var cheapest: Proposal? = null

    override fun detect(ticket: Proposal) {
        if (ticket cheaperThan cheapest) {
            cheapest = ticket
        }
    }

    override fun candidate(): BadgeCandidate? {
        val ticket = cheapest ?: return null
        // A cheapest ticket without a main offer yields no candidate at all.
        return ticket.mainOffer?.let { offer ->
            BadgeCandidate(
                badge = Badge.Client.Cheapest,
                ticket = ticket,
                offer = offer
            )
        }
    }
}
