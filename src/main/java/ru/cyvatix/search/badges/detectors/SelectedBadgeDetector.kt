package ru.cyvatix.search.badges.detectors

import cyvatix.flights.search.engine.model.Badge
import ru.cyvatix.core.search.`object`.Proposal
import ru.cyvatix.search.badges.BadgeDetector

/**
 * The ticket the user opened last in these results (by its sign), so it stays easy to find.
 */
internal class SelectedBadgeDetector(
    private val selectedTicketSignature: String?
) : BadgeDetector {

    private var selected: Proposal? = null

    override fun detect(ticket: Proposal) {
        if (selectedTicketSignature != null && ticket.sign == selectedTicketSignature) {
            selected = ticket
        }
    }

    override fun candidate(): BadgeDetector.BadgeCandidate? {
        val ticket = selected ?: return null
        return BadgeDetector.BadgeCandidate(
            badge = Badge.Client.Selected,
            ticket = ticket,
            offer = ticket.mainOffer
        )
    }
}
