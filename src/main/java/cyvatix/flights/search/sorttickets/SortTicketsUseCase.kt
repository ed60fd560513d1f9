package cyvatix.flights.search.sorttickets

import cyvatix.flights.search.engine.model.Ticket
import cyvatix.flights.search.sorttickets.domain.GetSortingTypeUseCase

/**
 * Sorts tickets by the sort type currently chosen; a new list, the given one stays as it was.
 */
class SortTicketsUseCase(
    private val comparatorFactory: SortComparatorFactory,
    private val getSortingType: GetSortingTypeUseCase,
) {
    operator fun invoke(tickets: List<Ticket>, isComplexSearch: Boolean): List<Ticket> =
        tickets.sortedWith(comparatorFactory.create(getSortingType(), isComplexSearch))
}
