package ru.cyvatix.repositories.filters.domain

import cyvatix.common.filters.base.Filter
import cyvatix.common.filters.serialization.base.SerializableFilterWithoutParams
import ru.cyvatix.core.search.`object`.Proposal

/**
 * One aircraft model (all its equipment codes), or the aircraft of unknown models. Switched off,
 * tickets flying it are left out.
 */
sealed class AircraftFilter(
    val title: String?,
    val equipmentCodes: Set<String>
) : SerializableFilterWithoutParams<Proposal>() {

    override var state: Filter.State = Filter.State.AVAILABLE

    override fun reset() {
        params = true
    }

    /**
     * The share of the ticket's segments with a flight on one of the codes: 1 of 2 gives 0.5.
     */
    override fun match(item: Proposal): Double {
        if (item.segments.isEmpty()) return 0.0
        val count = item.segments.count { segment ->
            segment.flights.any { flight -> flight.equipment in equipmentCodes }
        }
        return count.toDouble() / item.segments.size
    }

    class Regular(title: String, equipmentCodes: Set<String>) : AircraftFilter(title, equipmentCodes) {
        override val tag: String = "AircraftFilter_$title"
    }

    class Unknown(equipmentCodes: Set<String>) : AircraftFilter(null, equipmentCodes) {
        override val tag: String = "AircraftFilter_UNKNOWN"
    }
}
