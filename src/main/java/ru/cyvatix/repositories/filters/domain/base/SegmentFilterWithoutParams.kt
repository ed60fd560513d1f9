package ru.cyvatix.repositories.filters.domain.base

import cyvatix.common.filters.serialization.base.SerializableFilterWithoutParams
import ru.cyvatix.core.search.`object`.ProposalSegment

/**
 * An on/off filter of a ticket's segments: the segments match when each of them does.
 */
abstract class SegmentFilterWithoutParams : SerializableFilterWithoutParams<List<ProposalSegment>>() {

    abstract fun matchSegment(segment: ProposalSegment): Boolean

    override fun match(item: List<ProposalSegment>): Double = if (item.all(::matchSegment)) 1.0 else 0.0
}
