/*
 * Turns the raw results of one search into filtered and sorted results. Each new raw result first
 * initializes or updates the filters. After that, every change of the filter tree or of the
 * sorting type applies the current head filter to that result's tickets again and sorts them.
 * Every emitted result is stored through setFilteredSearchResult, and an error is posted through
 * postErrorFilteredSearchResult before it travels on downstream.
 */
package cyvatix.flights.search.engine.configuration.internal.domain

import cyvatix.flights.search.engine.model.SearchSign
import cyvatix.flights.search.engine.model.Ticket
import cyvatix.flights.search.engine.model.result.SearchResult
import cyvatix.flights.search.engine.usecase.filtered.PostErrorFilteredSearchResultUseCase
import cyvatix.flights.search.engine.usecase.filtered.SetFilteredSearchResultUseCase
import cyvatix.flights.search.engine.usecase.model.CopySearchResultUseCase
import cyvatix.flights.search.engine.usecase.params.GetSearchParamsUseCase
import cyvatix.flights.search.engine.usecase.result.ObserveSearchResultUseCase
import cyvatix.flights.search.filters.data.FiltersRepository
import cyvatix.flights.search.filters.domain.InitFiltersUseCase
import cyvatix.flights.search.filters.domain.UpdateFiltersUseCase
import cyvatix.flights.search.filters.domain.filters.base.HeadFilter
import cyvatix.flights.search.shared.searchparams.SearchType
import cyvatix.flights.search.sorttickets.SortTicketsUseCase
import cyvatix.flights.search.sorttickets.domain.ObserveSortingTypeUseCase
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

class FilterAndSortSearchResultUseCase(
  private val observeSearchResult: ObserveSearchResultUseCase,
  private val sortTickets: SortTicketsUseCase,
  private val setFilteredSearchResult: SetFilteredSearchResultUseCase,
  private val postErrorFilteredSearchResult: PostErrorFilteredSearchResultUseCase,
  private val getSearchParams: GetSearchParamsUseCase,
  private val copySearchResult: CopySearchResultUseCase,
  private val filtersRepository: FiltersRepository,
  private val updateFilters: UpdateFiltersUseCase,
  private val initFilters: InitFiltersUseCase,
  private val observeSortingType: ObserveSortingTypeUseCase,
) {
  /**
   * The scan gives index 0 to the first raw result, 1 to the second, and so on. switchMap drops
   * the filter subscriptions of the older raw result once a newer one arrives, so only the latest
   * result is filtered.
   */
  operator fun invoke(sign: SearchSign): Observable<SearchResult> =
    observeSearchResult(sign)
      // Pairs each search result with its index, the seed is dropped by skip(1)
      .scan(Pair<SearchResult?, Int>(null, -1)) { acc, result -> Pair(result, acc.second + 1) }
      .skip(1)
      .switchMap { (result, index) ->
        requireNotNull(result)
        // Filters are initialized on the first result and updated on the following ones
        if (index == 0) {
          initFilters()
        } else {
          updateFilters()
        }
        // combineLatest emits only after both the filters and the sorting type have emitted once.
        // The sorting type value is thrown away and serves only as a trigger to filter and sort
        // again.
        Observable.combineLatest(
          observeFilters(),
          observeSortingType(),
          BiFunction { filter, _ -> filter }
        ).map { headFilter -> filterAndSort(sign, result, headFilter as HeadFilter<*>) }
      }
      .subscribeOn(Schedulers.computation())
      .doOnNext { searchResult -> setFilteredSearchResult(sign, searchResult) }
      .doOnError { throwable -> postErrorFilteredSearchResult(sign, throwable) }

  /**
   * Follows whichever filter tree the repository holds and switches to the stream of a new tree
   * when the repository emits a replacement.
   */
  private fun observeFilters() =
    filtersRepository.observe().switchMap { it.observe() }

  private fun filterAndSort(sign: SearchSign, result: SearchResult, headFilter: HeadFilter<*>): SearchResult {
    // Head filters of a search always filter its tickets.
    @Suppress("UNCHECKED_CAST")
    val filteredTickets = (headFilter as HeadFilter<Ticket>).apply(result.tickets).items
    // The search type is read again on every recompute and passed to sortTickets as a
    // complex-search flag.
    val isComplexSearch = getSearchParams(sign).searchType == SearchType.COMPLEX
    val sortedTickets = sortTickets(filteredTickets, isComplexSearch)
    // Builds the emitted result from the raw one, with the sorted tickets in place of its list.
    return copySearchResult(result, sortedTickets)
  }
}
