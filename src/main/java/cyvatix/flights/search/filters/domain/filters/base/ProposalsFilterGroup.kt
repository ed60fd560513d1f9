package cyvatix.flights.search.filters.domain.filters.base

import cyvatix.common.filters.base.Filter
import cyvatix.common.filters.serialization.base.SerializableFilterGroup
import cyvatix.flights.search.engine.model.Proposal

/**
 * Filters that look at one agency's proposal; a proposal matches with the lowest score of the
 * enabled children.
 */
class ProposalsFilterGroup(
    items: List<Filter<Proposal>>
) : SerializableFilterGroup<Proposal, Filter<Proposal>>() {

    override val tag: String = "ProposalsFilterGroup"

    init {
        childFilters = items
    }

    override fun match(item: Proposal): Double = smallestMatch(item)
}
