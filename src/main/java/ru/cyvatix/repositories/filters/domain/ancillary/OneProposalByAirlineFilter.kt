package ru.cyvatix.repositories.filters.domain.ancillary

import cyvatix.common.filters.base.Filter
import cyvatix.common.filters.serialization.base.SerializableFilterWithoutParams
import ru.cyvatix.core.search.`object`.Proposal

/**
 * Developer filter: keeps one ticket per airline (the airline flying most of the ticket's flights),
 * to look through the airlines of the results quickly.
 */
class OneProposalByAirlineFilter : SerializableFilterWithoutParams<Proposal>() {

    override val tag: String = "OneProposalByAirlineFilter"
    override var state: Filter.State = Filter.State.AVAILABLE
    private val restrictedAirlines: MutableSet<String> = mutableSetOf()

    /**
     * Stateful: only the first ticket of each airline scores 1.0, so the result depends on the
     * order of the tickets.
     */
    override fun match(item: Proposal): Double {
        val carrier = item.allFlights
            .groupingBy { it.operatingCarrier }
            .eachCount()
            .maxByOrNull { it.value }
            ?.key
        return if (carrier != null && restrictedAirlines.add(carrier)) 1.0 else 0.0
    }

    override fun toggle() {
        super.toggle()
        // Matching starts over with every switch.
        restrictedAirlines.clear()
    }
}
