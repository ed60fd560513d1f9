package ru.cyvatix.repositories.filters.domain.base

import cyvatix.common.filters.serialization.base.SerializableFilterWithParams
import ru.cyvatix.core.search.`object`.ProposalSegment

/**
 * A filter of a ticket's segments with params of type [P]: the segments match when each of them
 * does.
 */
abstract class SegmentFilterWithParams<P> : SerializableFilterWithParams<List<ProposalSegment>, P>() {

    abstract fun matchSegment(segment: ProposalSegment): Boolean

    override fun match(item: List<ProposalSegment>): Double = if (item.all(::matchSegment)) 1.0 else 0.0
}
