/*
 * Sorts proposals by rating, highest first, because the arguments are swapped in the comparison.
 */
package ru.cyvatix.sort.domain.comparator

import ru.cyvatix.core.search.`object`.Proposal

/**
 * Best rated first.
 */
class RatingComparator : Comparator<Proposal> {

    override fun compare(proposal1: Proposal, proposal2: Proposal): Int =
        proposal2.rating.compareTo(proposal1.rating)
}
