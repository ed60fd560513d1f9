package cyvatix.flights.search.filters.domain.filters.base

import cyvatix.common.filters.base.Filter
import cyvatix.common.filters.serialization.base.SerializableFilterGroup
import cyvatix.flights.search.engine.model.Ticket

/**
 * Filters that look at a whole ticket; a ticket matches with the lowest score of the enabled
 * children.
 */
class TicketFilterGroup(
    items: List<Filter<Ticket>>
) : SerializableFilterGroup<Ticket, Filter<Ticket>>() {

    override val tag: String = "TicketFilterGroup"

    init {
        childFilters = items
    }

    override fun match(item: Ticket): Double = smallestMatch(item)
}
