package cyvatix.flights.search.filters.presentation

import cyvatix.common.filters.base.FilterGroup

interface FiltersContract {
    interface Interactor

    data class ViewState(
        val items: List<FiltersListItem>,
        val isFilterEnabled: Boolean,
        val isSoftFiltered: Boolean,
        val filteredTicketsCount: Int
    )

    /**
     * Like ViewState, but it carries the raw filter group instead of list items.
     */
    data class FiltersInfo(
        val filters: FilterGroup<*, *>,
        val isSoftFiltered: Boolean,
        val filteredTicketsCount: Int
    )
}
