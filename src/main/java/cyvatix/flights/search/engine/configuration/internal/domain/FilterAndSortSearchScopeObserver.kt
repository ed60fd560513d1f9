/*
 * Hooks filtering and sorting into the search lifecycle. When a search is created, it records the
 * search as the latest started, publishes an empty filtered result, and returns a Completable that
 * runs the filter-and-sort pipeline while subscribed. When a search is recycled, it hands the sign
 * to recycleFilteredSearchResult.
 */
package cyvatix.flights.search.engine.configuration.internal.domain

import cyvatix.flights.search.engine.model.SearchSign
import cyvatix.flights.search.engine.processing.result.SearchResultFactory
import cyvatix.flights.search.engine.repository.LastStartedSearchSignRepository
import cyvatix.flights.search.engine.scope.SearchScopeObserver
import cyvatix.flights.search.engine.usecase.filtered.RecycleFilteredSearchResultUseCase
import cyvatix.flights.search.engine.usecase.filtered.SetFilteredSearchResultUseCase
import io.reactivex.Completable
import io.reactivex.Observable

internal class FilterAndSortSearchScopeObserver(
  private val filterAndSortSearchResult: FilterAndSortSearchResultUseCase,
  private val setFilteredSearchResult: SetFilteredSearchResultUseCase,
  private val recycleFilteredSearchResult: RecycleFilteredSearchResultUseCase,
  private val lastStartedSearchSignRepository: LastStartedSearchSignRepository,
  private val searchResultFactory: SearchResultFactory,
) : SearchScopeObserver {
  override fun onSearchCreated(searchSign: SearchSign): Completable {
    // Remember the sign of the latest started search
    lastStartedSearchSignRepository.set(searchSign)
    // Initially we must set empty filtered search result
    setFilteredSearchResult(searchSign, searchResultFactory.createEmpty(searchSign))

    // The pipeline stores its own results through side effects, so its elements are dropped here.
    // The Completable completes only when the result stream ends, whether normally or after an
    // error.
    return filterAndSortSearchResult(searchSign)
      // Ignoring the error already posted by 'postErrorFilteredSearchResult'
      .onErrorResumeNext(Observable.empty())
      .ignoreElements()
  }

  override fun onSearchRecycled(searchSign: SearchSign) {
    recycleFilteredSearchResult(searchSign)
  }
}
