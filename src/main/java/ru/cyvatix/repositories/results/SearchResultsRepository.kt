/*
 * Filters and resets the current search's proposals held in SearchDataRepository. Both operations
 * store a new filter result and then call applySortAndFilters. Observers receive the items through
 * filtersResultStream. The work runs only when the returned Completable is subscribed.
 */
package ru.cyvatix.repositories.results

import cyvatix.flights.search.filters.domain.filters.base.HeadFilter
import cyvatix.flights.search.sorttickets.data.SortingTypeRepository
import io.reactivex.Completable
import io.reactivex.Observable
import ru.cyvatix.core.search.`object`.Proposal
import ru.cyvatix.repositories.searching.SearchDataRepository

class SearchResultsRepository(
    val searchDataRepository: SearchDataRepository,
    val sortingTypeRepository: SortingTypeRepository
) {
    fun filterWith(filters: HeadFilter<Proposal>): Completable = Completable.fromAction {
        // With no search data, the filters run on an empty list.
        val result = filters.apply(searchDataRepository.searchData?.proposals ?: listOf())
        searchDataRepository.filtersResult = result
        searchDataRepository.applySortAndFilters()
    }

    fun getSearchId(): String? = searchDataRepository.searchData?.searchId

    fun observeResults(): Observable<List<Proposal>> {
        return searchDataRepository.filtersResultStream.map { it.items }
    }

    // Restores the default sorting and shows all proposals unfiltered
    fun resetResults(): Completable = Completable.fromAction {
        sortingTypeRepository.resetToDefault()
        // Stores every proposal, passed through no filter, as the filter result.
        searchDataRepository.filtersResult = HeadFilter.Result(searchDataRepository.searchData?.proposals ?: listOf(), false)
        searchDataRepository.applySortAndFilters()
    }
}
