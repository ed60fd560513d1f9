package ru.cyvatix.repositories.filters.domain

import cyvatix.common.filters.base.Filter
import cyvatix.common.filters.serialization.base.SerializableFilterWithoutParams
import ru.cyvatix.core.search.`object`.AirlineData
import ru.cyvatix.core.search.`object`.Proposal

/**
 * One airline. Switched off, tickets with a flight of this airline are left out.
 */
class AirlineFilter(
    val iata: String,
    val airline: AirlineData
) : SerializableFilterWithoutParams<Proposal>() {

    override val tag: String = "AirlineFilter_$iata"

    override var state: Filter.State = Filter.State.AVAILABLE

    override fun match(item: Proposal): Double =
        if (item.allFlights.any { it.operatingCarrier == iata }) 1.0 else 0.0
}
