/*
 * Keeps one running best over the tickets fed to detect. A ticket replaces the current best if it
 * is shorter, or equally long and cheaper. candidate() then badges the best with its main offer.
 * If neither of two equally long tickets is cheaper, the earlier one stays.
 */
package ru.cyvatix.search.badges.detectors

import cyvatix.flights.search.engine.model.Badge
import ru.cyvatix.core.search.`object`.Proposal
import ru.cyvatix.core.utils.cheaperThan
import ru.cyvatix.search.badges.BadgeDetector

/**
 * The ticket with the shortest total travel time; among equally fast tickets the cheapest.
 */
internal class FastestBadgeDetector : BadgeDetector {

    private var fastest: Proposal? = null

    /**
     * Example: a 175-minute ticket replaces a 180-minute one whatever its price, while a
     * 190-minute ticket never does.
     */
    override fun detect(ticket: Proposal) {
        val current = fastest
        if (current == null ||
            ticket.durationInMinutes < current.durationInMinutes ||
            (ticket.durationInMinutes == current.durationInMinutes && ticket cheaperThan current)
        ) {
            fastest = ticket
        }
    }

    override fun candidate(): BadgeDetector.BadgeCandidate? {
        val ticket = fastest ?: return null
        return BadgeDetector.BadgeCandidate(
            badge = Badge.Client.Fastest,
            ticket = ticket,
            offer = ticket.mainOffer
        )
    }
}
