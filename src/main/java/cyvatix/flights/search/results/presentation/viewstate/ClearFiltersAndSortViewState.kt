/*
 * View states for the results bar that clears filters or sort: hidden, a filter with or without
 * ticket counts, or a sort given by its string resource.
 */
package cyvatix.flights.search.results.presentation.viewstate

import androidx.annotation.StringRes

sealed class ClearFiltersAndSortViewState {
    object NotVisible : ClearFiltersAndSortViewState()
    object VisibleFilterWithoutNumbers : ClearFiltersAndSortViewState()
    data class VisibleFilter(val filteredTicketsCount: Int, val allTicketsCount: Int) : ClearFiltersAndSortViewState()
    data class VisibleSort(@StringRes val sortNameRes: Int) : ClearFiltersAndSortViewState()
}
