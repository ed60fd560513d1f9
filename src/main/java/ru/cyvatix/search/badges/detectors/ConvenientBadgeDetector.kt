/*
 * Keeps the two highest-rated tickets and offers the top one for the Convenient badge, without an
 * offer, when it is rated above 6 and leads the second by more than 0.1.
 */
package ru.cyvatix.search.badges.detectors

import ru.cyvatix.search.badges.BadgeDetector.BadgeCandidate
import cyvatix.flights.search.engine.model.Badge
import ru.cyvatix.core.search.`object`.Proposal
import ru.cyvatix.search.badges.BadgeDetector

internal class ConvenientBadgeDetector : BadgeDetector {

    private var topRated: Proposal? = null
    private var secondRated: Proposal? = null

    override fun detect(ticket: Proposal) {
        // The first ticket becomes the top one unconditionally; a later ticket tying the top or
        // second rating changes nothing.
        if (topRated == null) {
            topRated = ticket
            return
        }

        val topRank = topRated?.rating ?: 0f
        val secondRank = secondRated?.rating ?: 0f

        when {
            ticket.rating > topRank -> {
                secondRated = topRated
                topRated = ticket
            }
            ticket.rating < topRank && ticket.rating > secondRank -> {
                secondRated = ticket
            }
        }
    }

    override fun candidate(): BadgeCandidate? {
        val ticket = topRated ?: return null
        val secondRated = secondRated ?: return null
        val topRank = ticket.rating
        val markSkipThreshold = 6
        val rankDiffThreshold = .1f

        // Example: top 7.5 and second 7.2 gives a 0.3 lead and a badge; top 5.9, or a single
        // ticket, gives none.
        val isSelected = topRank > markSkipThreshold && topRank - secondRated.rating > rankDiffThreshold

        return if (isSelected) {
            BadgeCandidate(
                badge = Badge.Client.Convenient,
                ticket = ticket,
                offer = null
            )
        } else {
            null
        }
    }
}
