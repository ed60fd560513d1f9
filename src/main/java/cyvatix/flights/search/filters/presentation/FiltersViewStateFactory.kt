package cyvatix.flights.search.filters.presentation

import cyvatix.common.filters.base.FilterGroup

/**
 * Lays out the rows of the filters screen for a head filter or one segment's filters.
 */
interface FiltersViewStateFactory {
    fun build(filters: FilterGroup<*, *>): List<FiltersListItem>
    fun buildTitleForSegment(segmentIndex: Int): String
}
