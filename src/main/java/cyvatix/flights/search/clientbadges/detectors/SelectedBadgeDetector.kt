/*
 * Implements BadgeDetector for the selected badge without producing a candidate: detect returns
 * null for any ticket list, whatever sign was passed in.
 */
package cyvatix.flights.search.clientbadges.detectors

import cyvatix.flights.search.clientbadges.BadgeCandidate
import cyvatix.flights.search.clientbadges.BadgeDetector
import cyvatix.flights.search.engine.model.Ticket
import cyvatix.search.shared.modelids.TicketSign

/**
 * A stub for selected badge. No logic inside
 */
internal class SelectedBadgeDetector(
    selectedTicketSign: TicketSign?
) : BadgeDetector {
    override fun detect(tickets: List<Ticket>): BadgeCandidate? {
        return null
    }
}
