/*
 * Orders gate list items by the gate key of each item's first offer, delegating the key comparison
 * to the supplied string comparator.
 */
package ru.cyvatix.screen.agencies.interactor

import ru.cyvatix.screen.agencies.model.AgencyListItem

class BestPriceGateComparator<T>(
    private val comparator: Comparator<String?>
) : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        // Every item must be a GateViewModel with a non-empty offer list. Otherwise the cast, the
        // non-null assertion or first() throws.
        val gate1Key = (o1 as AgencyListItem.GateViewModel).offerViewModels!!.first().gateKey
        val gate2Key = (o2 as AgencyListItem.GateViewModel).offerViewModels!!.first().gateKey
        return comparator.compare(gate1Key, gate2Key)
    }
}
