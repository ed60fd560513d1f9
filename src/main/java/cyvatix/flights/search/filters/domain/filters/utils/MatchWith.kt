package cyvatix.flights.search.filters.domain.filters.utils

import cyvatix.flights.search.engine.model.Ticket
import cyvatix.flights.search.filters.domain.filters.base.result.MatcherResult

/**
 * Scores this ticket unchanged; a score of 0 or less drops it.
 */
fun Ticket.matchWith(matcher: (Ticket) -> Double): MatcherResult {
    val matchValue = matcher(this)
    return if (matchValue > 0.0) MatcherResult.Filled(this, matchValue) else MatcherResult.Empty
}
