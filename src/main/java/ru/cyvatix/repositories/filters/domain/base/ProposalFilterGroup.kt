package ru.cyvatix.repositories.filters.domain.base

import cyvatix.common.filters.base.Filter
import cyvatix.common.filters.serialization.base.SerializableFilterGroup
import ru.cyvatix.core.search.`object`.Proposal

/**
 * Filters that look at a whole ticket; a ticket matches with the lowest score of the enabled
 * children.
 */
class ProposalFilterGroup(
    items: List<Filter<Proposal>>
) : SerializableFilterGroup<Proposal, Filter<Proposal>>() {

    override val tag: String = "ProposalFilterGroup"

    init {
        childFilters = items
    }

    override fun match(item: Proposal): Double = smallestMatch(item)
}
