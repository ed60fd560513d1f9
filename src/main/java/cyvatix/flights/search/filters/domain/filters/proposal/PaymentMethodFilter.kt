/*
 * Passes proposals whose gate supports a given payment method. Gates with null payment methods
 * count as supporting none. If no gate supports the method, the filter starts NOT_AVAILABLE, and
 * ProposalFilters may also switch it off by region.
 */
package cyvatix.flights.search.filters.domain.filters.proposal

import cyvatix.common.filters.base.Filter
import cyvatix.common.filters.base.Filter.State.AVAILABLE
import cyvatix.common.filters.base.Filter.State.NOT_AVAILABLE
import cyvatix.common.filters.serialization.base.SerializableFilterWithoutParams
import cyvatix.flights.search.engine.model.Gate
import cyvatix.flights.search.engine.model.PaymentMethod
import cyvatix.flights.search.engine.model.Proposal
import cyvatix.search.shared.modelids.GateId

class PaymentMethodFilter(
    private val method: PaymentMethod,
    gates: Map<GateId, Gate>,
) : SerializableFilterWithoutParams<Proposal>() {
    override val tag: String = "PaymentMethodFilter_$method"
    override var state: Filter.State = if (gates.values.any { method in it.paymentMethods.orEmpty() }) {
        AVAILABLE
    } else {
        NOT_AVAILABLE
    }
    /**
     * Ids are fixed at construction; match only checks membership in this list.
     */
    private val gateIds = gates.values.filter { method in it.paymentMethods.orEmpty() }.map { it.id }

    override fun match(item: Proposal): Double {
        return if (item.gateId in gateIds) 1.0 else 0.0
    }
}
