/*
 * Matches a proposal to one gate by comparing gate ids and scores 1.0 on a match and 0.0
 * otherwise. The tag carries the gate id, so each gate's filter has its own tag.
 */
package cyvatix.flights.search.filters.domain.filters.proposal

import cyvatix.common.filters.base.Filter
import cyvatix.common.filters.serialization.base.SerializableFilterWithoutParams
import cyvatix.flights.search.engine.model.Gate
import cyvatix.flights.search.engine.model.Proposal

class GateFilter(val gate: Gate) : SerializableFilterWithoutParams<Proposal>() {
    override val tag = "GateFilter_${gate.id}"

    override var state: Filter.State = Filter.State.AVAILABLE

    override fun match(item: Proposal): Double {
        return if (item.gateId == gate.id) 1.0 else 0.0
    }

    override fun reset() {
        // Inverted so reset needs to set "true" instead of default "false"
        params = true
    }
}
