package cyvatix.flights.search.engine.processing.internal.processor.post

import cyvatix.flights.search.clientbadges.BadgeCandidate
import cyvatix.flights.search.engine.processing.internal.model.MutableTicket

internal class PinTicketBadge(
    private val candidate: BadgeCandidate
) : (MutableTicket) -> Boolean {
    /**
     * Returns the result of adding to the ticket's badge collection, unchanged;
     * false when the candidate carries no badge.
     */
    override fun invoke(ticket: MutableTicket): Boolean =
        candidate.badge?.let { ticket.badges.add(it) } ?: false
}
