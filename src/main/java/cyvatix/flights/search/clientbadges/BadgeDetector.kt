package cyvatix.flights.search.clientbadges

import cyvatix.flights.search.engine.model.Ticket

/**
 * Looks at all tickets of a result and names the one ticket or proposal that earns its badge,
 * or null when none does.
 */
interface BadgeDetector {
    fun detect(tickets: List<Ticket>): BadgeCandidate?
}
