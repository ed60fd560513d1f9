package ru.cyvatix.sort.domain.comparator

import ru.cyvatix.core.search.`object`.Proposal

/**
 * Shortest travel time first (all segments together, in minutes).
 */
class DurationComparator : Comparator<Proposal> {

    override fun compare(proposal1: Proposal, proposal2: Proposal): Int =
        proposal1.durationInMinutes.compareTo(proposal2.durationInMinutes)
}
