package ru.cyvatix.repositories.filters.domain

import cyvatix.common.filters.base.Filter
import cyvatix.common.filters.serialization.base.SerializableFilterWithoutParams
import ru.cyvatix.core.search.`object`.AirlineData
import ru.cyvatix.core.search.`object`.Proposal

/**
 * One airline alliance; the empty name stands for airlines outside any alliance. Switched off,
 * tickets with a flight of its airlines are left out.
 */
class AllianceFilter(
    val name: String,
    airlines: Map<String, AirlineData>
) : SerializableFilterWithoutParams<Proposal>() {

    override val tag: String = "AllianceFilter_$name"

    override var state: Filter.State = Filter.State.AVAILABLE

    private val allianceAirlines: Set<String> = airlines
        .filterValues { it.allianceName.orEmpty() == name }
        .keys

    override fun match(item: Proposal): Double =
        if (item.allFlights.any { it.operatingCarrier in allianceAirlines }) 1.0 else 0.0
}
