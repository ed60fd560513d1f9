/*
 * Keeps a running maximum of popularity over direct tickets only. A direct ticket replaces the
 * current one only with strictly higher popularity, so ties keep the first and 0.0 never counts.
 * The badge carries no offer.
 */
package ru.cyvatix.search.badges.detectors

import cyvatix.flights.search.engine.model.Badge
import ru.cyvatix.core.search.`object`.Proposal
import ru.cyvatix.search.badges.BadgeDetector

/**
 * The most popular of the direct tickets; none while no direct ticket has any popularity.
 */
internal class PopularDirectBadgeDetector : BadgeDetector {

    private var mostPopular: Proposal? = null

    override fun detect(ticket: Proposal) {
        if (ticket.isDirect && ticket.popularity > (mostPopular?.popularity ?: 0.0)) {
            mostPopular = ticket
        }
    }

    override fun candidate(): BadgeDetector.BadgeCandidate? {
        val ticket = mostPopular ?: return null
        return BadgeDetector.BadgeCandidate(
            badge = Badge.Client.PopularDirect,
            ticket = ticket,
            offer = null
        )
    }
}
