/*
 * Combines per-model vehicle filters into one group, where switching a model off excludes tickets
 * that use it. Creator gathers vehicle codes through record calls, and create then turns them into
 * filters grouped by model name. Records must come before create, and the gathered codes persist
 * across create calls.
 */
package cyvatix.flights.search.filters.domain.filters.ticket

import cyvatix.common.filters.base.Filter
import cyvatix.common.filters.serialization.base.InvertedFilterGroup
import cyvatix.flights.search.engine.model.Ticket
import cyvatix.flights.search.engine.model.Vehicle
import cyvatix.flights.search.filters.domain.filters.base.FilterCreator
import cyvatix.search.shared.modelids.VehicleCode
import kotlin.math.max

class VehicleModelsFilterGroup(items: List<VehicleModelFilter>) : InvertedFilterGroup<Ticket, VehicleModelFilter>() {
    override val tag: String = "VehicleModelsFilterGroup"

    /**
     * The group is offered only when it holds at least two model filters.
     */
    override val state: Filter.State = if (items.size > 1) {
        Filter.State.AVAILABLE
    } else {
        Filter.State.NOT_AVAILABLE
    }

    init {
        setChildFilters(items)
    }

    /**
     * The group counts as active once any child is disabled.
     */
    override val isEnabled: Boolean
        get() = enabledFilters().size != childFilters.size

    override fun match(item: Ticket): Double {
        var match = 0.0
        for (child in childFilters) {
            val matches = child.match(item)
            // A disabled child that matches any segment rejects the ticket at once, and otherwise
            // the highest enabled score wins. For example, enabled 0.5 with disabled 0.0 gives
            // 0.5, but a disabled 0.33 gives 0.0.
            if (!child.isEnabled && matches != 0.0) {
                return 0.0
            }
            if (child.isEnabled) {
                match = max(matches, match)
            }
        }
        return match
    }

    class Creator(val knownVehicles: Map<VehicleCode, Vehicle>) : FilterCreator<Ticket> {
        val equipmentSet: MutableSet<VehicleCode> = mutableSetOf()

        override fun create(presets: Map<String, String>): VehicleModelsFilterGroup {
            val groupedVehicles = equipmentSet
                .groupBy { equipmentCode ->
                    knownVehicles[equipmentCode]?.name ?: ""
                }
            val filters = groupedVehicles
                .map { (modelName, vehicleCodes) ->
                    when {
                        modelName.isEmpty() -> VehicleModelFilter.Unknown(vehicleCodes.toHashSet())
                        else -> VehicleModelFilter.Regular(modelName, vehicleCodes.toHashSet())
                    }
                }
                .sortedWith(compareBy(nullsLast(naturalOrder())) { it.title })
            return VehicleModelsFilterGroup(filters)
        }

        fun record(data: Ticket) {
            equipmentSet.addAll(data.allFlights.map { it.vehicle.code })
        }
    }
}
