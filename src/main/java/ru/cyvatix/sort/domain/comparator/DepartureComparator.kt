/*
 * Orders proposals by the local departure time of the first flight in the first segment, earliest
 * lower.
 */
package ru.cyvatix.sort.domain.comparator

import kotlin.comparisons.compareValues
import ru.cyvatix.core.search.`object`.Proposal

class DepartureComparator : Comparator<Proposal> {

    override fun compare(proposal1: Proposal, proposal2: Proposal): Int {
        // first() throws if a proposal has no segments or its first segment has no flights.
        val departure1 = proposal1.segments.first().flights.first().localDepartureTimestamp
        val departure2 = proposal2.segments.first().flights.first().localDepartureTimestamp
        return compareValues(departure1, departure2)
    }
}
