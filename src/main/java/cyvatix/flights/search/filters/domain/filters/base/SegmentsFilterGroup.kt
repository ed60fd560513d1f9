package cyvatix.flights.search.filters.domain.filters.base

import cyvatix.common.filters.base.Filter
import cyvatix.common.filters.serialization.base.SerializableFilterGroup
import cyvatix.flights.search.engine.model.TicketSegment

/**
 * Filters that look at the segments of a ticket; segments match with the lowest score of the
 * enabled children.
 */
open class SegmentsFilterGroup(
    override val tag: String
) : SerializableFilterGroup<List<TicketSegment>, Filter<List<TicketSegment>>>() {
    override fun match(item: List<TicketSegment>): Double = smallestMatch(item)
}
