package ru.cyvatix.repositories.filters.domain

import cyvatix.common.filters.base.Filter
import cyvatix.common.filters.serialization.base.SerializableFilterWithoutParams
import ru.cyvatix.core.search.`object`.GateData
import ru.cyvatix.core.search.`object`.Proposal

/**
 * One agency (gate). Switched off, its offers are left out of the tickets.
 */
class AgencyFilter(val agency: GateData) : SerializableFilterWithoutParams<Proposal>() {

    override val tag: String = "AgencyFilter_${agency.id}"

    override var state: Filter.State = Filter.State.AVAILABLE

    override fun match(item: Proposal): Double = if (item.pureOffers.containsKey(agency.id)) 1.0 else 0.0
}
