package ru.cyvatix.repositories.filters.domain.base

import cyvatix.common.filters.base.Filter
import cyvatix.common.filters.serialization.base.SerializableFilterGroup
import ru.cyvatix.core.search.`object`.ProposalSegment

/**
 * Filters that look at the segments of a ticket; segments match with the lowest score of the
 * enabled children.
 */
open class SegmentsFilterGroup(
    override val tag: String
) : SerializableFilterGroup<List<ProposalSegment>, Filter<List<ProposalSegment>>>() {

    override fun match(item: List<ProposalSegment>): Double = smallestMatch(item)
}
