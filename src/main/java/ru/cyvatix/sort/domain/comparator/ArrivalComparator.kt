/*
 * Orders proposals by when the last flight of the first segment lands, so an earlier arrival
 * compares lower.
 */
package ru.cyvatix.sort.domain.comparator

import kotlin.comparisons.compareValues
import ru.cyvatix.core.search.`object`.Proposal

class ArrivalComparator : Comparator<Proposal> {

    override fun compare(proposal1: Proposal, proposal2: Proposal): Int {
        val value1 = proposal1.segments.first().flights.last().localArrivalTimestamp
        val value2 = proposal2.segments.first().flights.last().localArrivalTimestamp
        // compareValues places a null timestamp before any non-null one.
        return compareValues(value1, value2)
    }
}
