/*
 * Sealed states for the filters screen: a filtered hotel count or unavailability, the list of
 * filter items, and whether filters and sort are at their initial values.
 */
package com.calbelor.ui.screen.filters

sealed class FiltersViewModel {
    sealed class FiltersResult : FiltersViewModel() {
        object FiltersNotAvailable : FiltersResult()
        data class FilteredHotelsCount(val numHotels: Int, val numFilteredHotels: Int) : FiltersResult()
    }

    data class Content(val items: List<FiltersItemModel>) : FiltersViewModel()
    data class FiltersState(
        val isFiltersInInitialState: Boolean,
        val isSortInInitialState: Boolean
    ) : FiltersViewModel()
}
