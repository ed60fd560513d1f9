package ru.cyvatix.search.badges

import cyvatix.flights.search.engine.model.Badge
import ru.cyvatix.core.search.`object`.Offer
import ru.cyvatix.core.search.`object`.Proposal

/**
 * BadgeDetector is responsible for detecting badges for particular ticket and offer
 */
interface BadgeDetector {

    /**
     * Detects badge candidate for given [ticket]
     */
    fun detect(ticket: Proposal)

    /**
     * Returns detected badge candidate
     */
    fun candidate(): BadgeCandidate?

    /**
     * Result of detection: the client badge, the ticket it belongs to and, where one applies, the
     * offer.
     */
    data class BadgeCandidate(
        val badge: Badge.Client,
        val ticket: Proposal,
        val offer: Offer?
    )
}
