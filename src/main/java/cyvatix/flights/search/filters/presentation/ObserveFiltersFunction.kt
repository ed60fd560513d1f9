/*
 * Builds the stream of screen summaries for one head filter. Whenever the sorting candidate, the
 * filter groups or the tickets change, the latest group and tickets are filtered again and mapped
 * to FiltersInfo. The switchMap in FiltersInteractor drops this stream when another head filter
 * arrives.
 */
package cyvatix.flights.search.filters.presentation

import cyvatix.flights.search.engine.model.result.SearchResult
import cyvatix.flights.search.filters.domain.filters.base.HeadFilter

import cyvatix.flights.search.engine.isSearchV2Enabled

import io.reactivex.Observable
import io.reactivex.functions.Function

internal class ObserveFiltersFunction(private val interactor: FiltersInteractor) :
    Function<HeadFilter<*>, Observable<FiltersContract.FiltersInfo>> {
    override fun apply(filters: HeadFilter<*>): Observable<FiltersContract.FiltersInfo> {
        val sortingCandidate = interactor.sortingTypeRepository.candidateRelay.hide()
        val filterGroups = filters.observe()

        // Tickets of the last search, copied on every change of the results
        val useCase = interactor.observeResultsChangedAndMakeCopy
        // The engine flag is read once per head filter, so changing it later does not affect this
        // stream.
        val tickets: Observable<out List<Any>> = if (isSearchV2Enabled()) {
            val searchSign = useCase.lastStartedSearchSignRepository.get()
            useCase.observeSearchResult.invoke(searchSign).map(SearchResult::tickets)
        } else {
            useCase.searchDataRepository.searchDataStream
                .map { searchData -> searchData.proposals }
                .map(useCase::makeCopy)
        }

        // combineLatest emits only after all three sources have emitted at least once.
        return Observable.combineLatest(
            sortingCandidate,
            filterGroups,
            tickets,
            FiltersGroupTicketsCombiner
        )
            .flatMapSingle(FilteringFunction(interactor))
            .map(FiltersInfoMapper(interactor, filters))
    }
}
