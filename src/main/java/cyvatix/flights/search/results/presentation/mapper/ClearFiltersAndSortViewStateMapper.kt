package cyvatix.flights.search.results.presentation.mapper

import cyvatix.flights.search.engine.model.result.SearchResult
import cyvatix.flights.search.filters.domain.presets.HasFilterPresetsUseCase
import cyvatix.flights.search.filters.domain.filters.base.HeadFilter
import cyvatix.flights.search.results.presentation.viewstate.ClearFiltersAndSortViewState
import cyvatix.flights.search.sorttickets.SortType
import ru.cyvatix.core.R

/**
 * Takes the default sort type and the filter-preset check as dependencies.
 */
class ClearFiltersAndSortViewStateMapper(
    private val defaultSortType: SortType,
    private val hasFilterPresets: HasFilterPresetsUseCase
) {

    /**
     * Filters win over sorting: with any filter or preset on, the filter block shows, with the
     * shown and total ticket counts once both results are known. Otherwise a sort other than the
     * default shows the sort block, and nothing is shown when neither applies.
     */
    fun map(
        filter: HeadFilter<*>?,
        sortType: SortType,
        searchResult: SearchResult?,
        filteredSearchResult: SearchResult?,
    ): ClearFiltersAndSortViewState {
        val isFiltered = filter?.isEnabled == true || hasFilterPresets()
        return when {
            isFiltered && searchResult != null && filteredSearchResult != null ->
                ClearFiltersAndSortViewState.VisibleFilter(
                    filteredTicketsCount = filteredSearchResult.tickets.size,
                    allTicketsCount = searchResult.tickets.size
                )
            isFiltered -> ClearFiltersAndSortViewState.VisibleFilterWithoutNumbers
            sortType != defaultSortType -> ClearFiltersAndSortViewState.VisibleSort(sortType.nameRes())
            else -> ClearFiltersAndSortViewState.NotVisible
        }
    }

    private fun SortType.nameRes(): Int = when (this) {
        SortType.ByBadge -> R.string.sorting_best_by_price
        SortType.ByPrice -> R.string.sorting_by_price
        SortType.ByRating -> R.string.sorting_by_rating
        SortType.ByDuration -> R.string.sorting_by_duration
        SortType.ByDeparture -> R.string.sorting_by_departure
        SortType.ByArrival -> R.string.sorting_by_arrival
        SortType.ByDepartureOnReturn -> R.string.sorting_by_departure_on_return
        SortType.ByArrivalOnReturn -> R.string.sorting_by_arrival_on_return
    }
}
