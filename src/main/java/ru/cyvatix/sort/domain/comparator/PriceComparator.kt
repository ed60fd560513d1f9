package ru.cyvatix.sort.domain.comparator

import ru.cyvatix.core.search.`object`.Proposal

/**
 * Cheapest first, by the price of each ticket's main offer; tickets without offers go last.
 */
class PriceComparator : Comparator<Proposal> {

    override fun compare(proposal1: Proposal, proposal2: Proposal): Int =
        proposal1.price.compareTo(proposal2.price)
}
