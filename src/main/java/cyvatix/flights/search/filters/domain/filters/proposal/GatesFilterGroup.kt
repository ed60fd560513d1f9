/*
 * Holds one GateFilter per gate and passes a proposal only if its gate belongs to a child that is
 * still enabled. The group counts as enabled once at least one child has been switched off. The
 * Creator builds the children from the gate map and the "filter_gates" preset.
 */
package cyvatix.flights.search.filters.domain.filters.proposal

import cyvatix.common.filters.base.Filter.State.AVAILABLE
import cyvatix.common.filters.base.Filter.State.NOT_AVAILABLE
import cyvatix.common.filters.serialization.base.InvertedFilterGroup
import cyvatix.flights.search.engine.model.Gate
import cyvatix.flights.search.engine.model.Proposal
import cyvatix.flights.search.filters.domain.filters.base.FilterCreator
import cyvatix.search.shared.modelids.GateId

class GatesFilterGroup(childFilters: List<GateFilter>) : InvertedFilterGroup<Proposal, GateFilter>() {
    override val tag = "GatesFilterGroup"

    override val state = if (childFilters.isNotEmpty()) AVAILABLE else NOT_AVAILABLE

    init {
        setChildFilters(childFilters)
    }

    override val isEnabled: Boolean
        get() = enabledFilters().size != childFilters.size

    override fun match(item: Proposal): Double {
        return if (enabledFilters().any { it.isEnabled && item.gateId == it.gate.id }) 1.0 else 0.0
    }

    class Creator(
        val gates: Map<GateId, Gate>
    ) : FilterCreator<Proposal> {
        override fun create(presets: Map<String, String>): GatesFilterGroup {
            val selectedIds = presets["filter_gates"]
                ?.split(",")
                ?.map(::GateId)
                ?.toMutableSet()

            return GatesFilterGroup(
                childFilters = gates
                    .map { (id, gate) -> GateFilter(gate).also { if (selectedIds != null) it.isEnabled = id in selectedIds } }
                    .sortedBy { it.gate.name?.default ?: "" }
            )
        }
    }
}
