package cyvatix.flights.search.directtickets.domain.repository

import ru.cyvatix.core.search.`object`.Proposal

/**
 * Direct tickets of the current (filtered) results, each flown by a single carrier.
 */
interface DirectTicketsRepository {
    val directTickets: List<Proposal>
}
