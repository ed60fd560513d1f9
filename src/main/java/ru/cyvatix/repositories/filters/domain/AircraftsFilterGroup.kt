package ru.cyvatix.repositories.filters.domain

import cyvatix.common.filters.base.Filter
import cyvatix.common.filters.serialization.base.InvertedFilterGroup
import ru.cyvatix.api.planes.model.Aircraft
import ru.cyvatix.core.search.`object`.Proposal
import ru.cyvatix.repositories.filters.domain.base.FilterCreator
import kotlin.math.max

/**
 * Aircraft models of the results, each switched on at first. A ticket flying a switched off model
 * is left out.
 */
class AircraftsFilterGroup(items: List<AircraftFilter>) : InvertedFilterGroup<Proposal, AircraftFilter>() {

    override val tag: String = "AircraftsFilterGroup"

    /**
     * A group with one model or none has no alternative to exclude.
     */
    override val state: Filter.State = if (items.size > 1) Filter.State.AVAILABLE else Filter.State.NOT_AVAILABLE

    init {
        setChildFilters(items)
    }

    override val isEnabled: Boolean
        get() = enabledFilters().size != childFilters.size

    override fun match(item: Proposal): Double {
        var match = 0.0
        for (child in childFilters) {
            val matches = child.match(item)
            if (!child.isEnabled && matches != 0.0) return 0.0
            if (child.isEnabled) match = max(matches, match)
        }
        return match
    }

    /**
     * Groups the equipment codes of the recorded tickets by model name; codes of no known model
     * make the "unknown" filter.
     */
    class Creator(private val aircrafts: Map<String, Aircraft?>) : FilterCreator<Proposal> {

        private val equipmentCodes: MutableSet<String> = mutableSetOf()

        override fun record(data: Proposal) {
            data.allFlights.mapNotNullTo(equipmentCodes) { it.equipment }
        }

        override fun create(params: Map<String, String>?): AircraftsFilterGroup {
            val filters = equipmentCodes
                .groupBy { code -> aircrafts[code]?.model.orEmpty() }
                .map { (model, codes) ->
                    if (model.isEmpty()) AircraftFilter.Unknown(codes.toSet()) else AircraftFilter.Regular(model, codes.toSet())
                }
                .sortedWith(compareBy(nullsLast(naturalOrder())) { it.title })
            return AircraftsFilterGroup(filters)
        }
    }
}
