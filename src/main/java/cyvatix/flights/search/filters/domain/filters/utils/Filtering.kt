/*
 * Narrows a ticket list by scoring each ticket against a list of matcher functions. filter passes
 * every ticket to smallestMatch. smallestMatch runs the matchers in order, keeps the lowest score
 * and stops at the first Empty result. filter then sorts scored tickets into a full-match list and
 * a fallback list, and returns the first one that has entries.
 */
package cyvatix.flights.search.filters.domain.filters.utils

import cyvatix.flights.search.engine.model.Ticket
import cyvatix.flights.search.filters.domain.filters.base.HeadFilter
import cyvatix.flights.search.filters.domain.filters.base.result.MatcherResult

fun List<Ticket>.filter(
    matchers: List<(Ticket) -> MatcherResult>
): HeadFilter.Result<Ticket> {

    // Holds tickets that scored exactly 1.0 on every matcher; these are also in matchedExceptTime.
    val matchedBest = ArrayList<Ticket>()
    val matchedExceptTime = ArrayList<Ticket>()

    for (ticket in this) {
        val result = matchers.smallestMatch(ticket)

        if (result is MatcherResult.Filled) {
            // A score of 0 or below drops the ticket. For example, scores 1.0 and 0.4 combine to
            // 0.4, so the ticket goes only into the fallback list.
            if (result.matchValue > 0) {
                matchedExceptTime.add(result.newTicket)

                if (result.matchValue == 1.0) {
                    matchedBest.add(result.newTicket)
                }
            }
        }
    }

    // The flag is true when no ticket scored exactly 1.0, which is also the case when the fallback
    // list is returned.
    return HeadFilter.Result(
        if (matchedBest.isNotEmpty()) matchedBest else matchedExceptTime,
        matchedBest.isEmpty()
    )
}

fun List<(Ticket) -> MatcherResult>.smallestMatch(ticket: Ticket): MatcherResult {

    val iterator: Iterator<(Ticket) -> MatcherResult> = iterator()

    var minTicket: Ticket = ticket
    var minMatch: Double? = null

    if (iterator.hasNext()) {

        val result = iterator.next()(ticket)

        // An Empty result ends the call at once, so the remaining matchers are not run and filter
        // drops the ticket.
        if (result == MatcherResult.Empty) {
            return result
        }

        when (result) {
            is MatcherResult.Empty -> {
            }

            is MatcherResult.Filled -> {
                minTicket = result.newTicket
                minMatch = result.matchValue

                // Every later matcher gets the original ticket, not the newTicket of an earlier
                // result.
                while (iterator.hasNext()) {

                    val r = iterator.next()(ticket)
                    if (r == MatcherResult.Empty) {
                        return r
                    }

                    when (r) {
                        is MatcherResult.Empty -> {
                        }
                        is MatcherResult.Filled -> {

                            minTicket = r.newTicket
                            val min = r.matchValue

                            if (minMatch!! > min) {
                                minMatch = min
                            }
                        }
                    }
                }
            }
        }
    }

    if (minMatch == null) {
        // Reached only for an empty matcher list, because a Filled result sets minMatch and Empty
        // returns early; filter hits this for any non-empty ticket list.
        throw IllegalStateException("matchers can't be empty")
    }

    return MatcherResult.Filled(minTicket, minMatch)
}
