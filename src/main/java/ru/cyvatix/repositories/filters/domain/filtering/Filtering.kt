package ru.cyvatix.repositories.filters.domain.filtering

import cyvatix.flights.search.filters.domain.filters.base.HeadFilter
import ru.cyvatix.core.search.`object`.Proposal

/**
 * Scores every ticket with the lowest score of the matchers. Tickets that score exactly 1.0 are
 * returned. If none do, every ticket scoring above 0 is returned instead (a soft result: the
 * tickets that nearly match, e.g. by time), and the result says so.
 */
fun filter(
    items: List<Proposal>,
    matchers: List<(Proposal) -> Double>
): HeadFilter.Result<Proposal> {
    val matchedBest = ArrayList<Proposal>()
    val matchedPartly = ArrayList<Proposal>()

    for (item in items) {
        var score = 1.0
        for (matcher in matchers) {
            score = minOf(score, matcher(item))
            if (score <= 0.0) break
        }
        if (score > 0.0) {
            matchedPartly += item
            if (score == 1.0) matchedBest += item
        }
    }

    return HeadFilter.Result(
        if (matchedBest.isNotEmpty()) matchedBest else matchedPartly,
        matchedBest.isEmpty()
    )
}
