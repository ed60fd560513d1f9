package ru.cyvatix.search.badges.detectors

import cyvatix.flights.search.layovers.checkers.SightseeingLayoverChecker
import ru.cyvatix.core.search.`object`.Proposal
import ru.cyvatix.core.utils.cheaperThan
import ru.cyvatix.search.badges.BadgeDetector
import ru.cyvatix.search.badges.sightseeing.CreateSightseeingBadgeUseCase
import ru.cyvatix.search.badges.sightseeing.SightseeingBadgeAvailabilityCriteria

/**
 * *Routes*: the cheapest ticket with a layover long enough to see the city, in another country
 * than the origin's, that the criteria allow (long trips, price near the cheapest).
 */
internal class SightseeingBadgeDetector(
    private val originCountryCode: String,
    private val sightseeingLayoverChecker: SightseeingLayoverChecker,
    private val sightseeingCriteria: SightseeingBadgeAvailabilityCriteria,
    private val createSightseeingBadge: CreateSightseeingBadgeUseCase
) : BadgeDetector {

    private var target: Proposal? = null

    override fun detect(ticket: Proposal) {
        if (ticket cheaperThan target &&
            sightseeingLayoverChecker.hasSightseeingLayover(ticket.allLayovers, originCountryCode) &&
            sightseeingCriteria.isAvailable(ticket)
        ) {
            target = ticket
        }
    }

    override fun candidate(): BadgeDetector.BadgeCandidate? {
        val ticket = target ?: return null
        val badge = createSightseeingBadge(ticket) ?: return null
        return BadgeDetector.BadgeCandidate(
            badge = badge,
            ticket = ticket,
            offer = null
        )
    }
}
