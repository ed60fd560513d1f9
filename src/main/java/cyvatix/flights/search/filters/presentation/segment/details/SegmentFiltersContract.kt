package cyvatix.flights.search.filters.presentation.segment.details

import cyvatix.flights.search.filters.presentation.FiltersListItem

class SegmentFiltersContract {

    /**
     * Rendered state: a title plus the ordered list of filter rows.
     */
    data class ViewState(
        val title: String,
        val items: List<FiltersListItem>,
    )
}
