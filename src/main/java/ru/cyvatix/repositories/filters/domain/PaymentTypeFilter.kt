/*
 * Keeps proposals that can be paid with one payment method code, and trims their offers to the
 * gates that accept it. The state and the list of gate ids are both computed once, from all gates,
 * at construction.
 */
package ru.cyvatix.repositories.filters.domain

import cyvatix.common.filters.base.Filter
import cyvatix.common.filters.base.Filter.State.AVAILABLE
import cyvatix.common.filters.base.Filter.State.NOT_AVAILABLE
import cyvatix.common.filters.serialization.base.SerializableFilterWithoutParams
import ru.cyvatix.core.search.`object`.GateData
import ru.cyvatix.core.search.`object`.Proposal

class PaymentTypeFilter(
    private val code: String?,
    allGates: List<GateData>
) : SerializableFilterWithoutParams<Proposal>() {

    override val tag: String = "PayTypeFilter_$code"

    override var state: Filter.State =
        if (allGates.any { it.paymentMethods?.contains(code) == true }) AVAILABLE else NOT_AVAILABLE

    private val gateIds = allGates
        .filter { it.paymentMethods?.contains(code) == true }
        .map(GateData::getId)

    override fun match(item: Proposal): Double {
        // Filters a copy and assigns it back, so the proposal itself changes: if the offers come
        // from gates a and b and only a accepts the code, item.offers keeps only a's offer and the
        // result is 1.0.
        val offers = LinkedHashMap(item.offers)
        val offersToRemove = offers.filterNot { key -> gateIds.contains(key.key) }
        offersToRemove.forEach { key -> offers.remove(key.key) }

        item.offers = LinkedHashMap(offers)

        return if (offers.isNotEmpty()) 1.0 else 0.0
    }
}
