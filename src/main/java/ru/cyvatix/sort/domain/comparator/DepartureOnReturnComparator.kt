/*
 * Orders proposals by when the first flight of the last segment departs; with a single segment
 * that is the outbound departure.
 */
package ru.cyvatix.sort.domain.comparator

import kotlin.comparisons.compareValues
import ru.cyvatix.core.search.`object`.Proposal

class DepartureOnReturnComparator : Comparator<Proposal> {

    override fun compare(proposal1: Proposal, proposal2: Proposal): Int {
        val value1 = proposal1.segments.last().flights.first().localDepartureTimestamp
        val value2 = proposal2.segments.last().flights.first().localDepartureTimestamp
        // A null timestamp compares before any set one.
        return compareValues(value1, value2)
    }
}
