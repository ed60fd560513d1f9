/*
 * Tracks the overall cheapest ticket, the cheapest direct ticket and how many direct tickets were
 * seen, then offers a Direct badge, with no offer, for that direct ticket.
 */
package ru.cyvatix.search.badges.detectors

import ru.cyvatix.search.badges.BadgeDetector.BadgeCandidate
import cyvatix.flights.search.engine.model.Badge
import ru.cyvatix.core.search.`object`.Proposal
import ru.cyvatix.core.utils.cheaperThan
import ru.cyvatix.search.badges.BadgeDetector

internal class CheapestDirectBadgeDetector : BadgeDetector {

    private var cheapest: Proposal? = null
    private var target: Proposal? = null
    private var directTicketCount = 0

    override fun detect(ticket: Proposal) {
        if (ticket cheaperThan cheapest) {
            cheapest = ticket
        }
        if (ticket.isDirect) {
            directTicketCount++
            if (ticket cheaperThan target) {
                target = ticket
            }
        }
    }

    override fun candidate(): BadgeCandidate? {
        val ticket = target ?: return null
        val cheapest = cheapest
        // A direct overall cheapest suppresses this badge; that ticket is then the same one
        // CheapestBadgeDetector keeps, since both use cheaperThan.
        if (cheapest != null && cheapest.isDirect) return null

        // The flag is true only when exactly one direct ticket was seen; two or more give
        // Direct(false).
        return BadgeCandidate(
            badge = Badge.Client.Direct(directTicketCount == 1),
            ticket = ticket,
            offer = null
        )
    }
}
