/*
 * Filter over proposals that is offered only when some carrier's equipment list contains "diving".
 */
package ru.cyvatix.repositories.filters.domain.simple

import cyvatix.common.filters.base.Filter.State
import cyvatix.common.filters.serialization.base.SerializableFilterWithoutParams
import ru.cyvatix.core.search.`object`.Proposal

class DivingTransitFilter(private val equipment: Map<String, List<String>>?) : SerializableFilterWithoutParams<Proposal>() {

    override val tag: String = "DivingTransitFilter"

    override var state: State = if (equipment?.values?.any { it.contains("diving") } ?: false) {
        State.AVAILABLE
    } else {
        State.NOT_AVAILABLE
    }

    /**
     * Returns 1.0 only if every flight's operating carrier lists "diving"; a null map gives 0.0,
     * while an empty flight list gives 1.0.
     */
    override fun match(item: Proposal): Double {
        val all = item.allFlights.all { equipment?.get(it.operatingCarrier)?.contains("diving") ?: false }
        return if (all) 1.toDouble() else 0.toDouble()
    }
}
