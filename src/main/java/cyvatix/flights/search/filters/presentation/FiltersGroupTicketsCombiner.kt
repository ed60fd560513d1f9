/*
 * Pairs the latest filter group with the latest tickets. The sorting candidate is dropped, and
 * changing it only makes combineLatest emit again.
 */
package cyvatix.flights.search.filters.presentation

import cyvatix.common.filters.base.FilterGroup

import io.reactivex.functions.Function3

internal object FiltersGroupTicketsCombiner : Function3<Any, FilterGroup<*, *>, List<Any>, Pair<FilterGroup<*, *>, List<Any>>> {
    override fun apply(
        unused: Any,
        filters: FilterGroup<*, *>,
        tickets: List<Any>
    ): Pair<FilterGroup<*, *>, List<Any>> = filters to tickets
}
