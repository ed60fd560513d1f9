/*
 * Models a match outcome: either nothing, or a possibly rewritten ticket paired with its match
 * score.
 */
package cyvatix.flights.search.filters.domain.filters.base.result

import cyvatix.flights.search.engine.model.Ticket

sealed class MatcherResult {

    object Empty : MatcherResult()

    data class Filled(
        val newTicket: Ticket,
        val matchValue: Double
    ) : MatcherResult()
}
