/*
 * Holds the repositories and use cases of the filters screen, plus the state its Rx helpers share.
 * observeFilters builds the live stream through ObserveFiltersFunction, FilteringFunction and
 * FiltersInfoMapper, which fill filteringObservable and filtersResult. applyFilters runs
 * ApplyFiltersAction, which saves that result or falls back to resetFilters. resetFilters restores
 * the defaults and saves the unfiltered tickets as the result.
 */
package cyvatix.flights.search.filters.presentation

import cyvatix.flights.search.engine.repository.LastStartedSearchSignRepository
import cyvatix.flights.search.engine.usecase.result.GetSearchResultUseCase
import cyvatix.flights.search.filters.data.FiltersHistoryRepository
import cyvatix.flights.search.filters.data.FiltersRepository
import cyvatix.flights.search.filters.data.PreviousFiltersStateRepository
import cyvatix.flights.search.filters.domain.ApplyFiltersToResultsUseCase
import cyvatix.flights.search.filters.domain.ObserveResultsChangedAndMakeCopyUseCase
import cyvatix.flights.search.filters.domain.SaveFilterResultsUseCase
import cyvatix.flights.search.filters.domain.SaveFilterResultsUseCaseImpl
import cyvatix.flights.search.filters.domain.filters.base.HeadFilter
import cyvatix.flights.search.sorttickets.data.SortingTypeRepository

import com.google.android.gms.internal.ads.zzdai
import cyvatix.flights.search.engine.isSearchV2Enabled

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import ru.cyvatix.repositories.searching.SearchDataRepository
import ru.cyvatix.repositories.searching.params.SearchParamsRepository
import ru.cyvatix.screen.filters.statistics.FiltersStatisticsInteractor

internal class FiltersInteractor(
    val filtersRepository: FiltersRepository,
    val searchParamsRepository: SearchParamsRepository,
    val statInteractor: FiltersStatisticsInteractor,
    val sortingTypeRepository: SortingTypeRepository,
    val saveFilterResults: SaveFilterResultsUseCaseImpl,
    val observeResultsChangedAndMakeCopy: ObserveResultsChangedAndMakeCopyUseCase,
    val applyFiltersToResults: ApplyFiltersToResultsUseCase,
    val saveClearResults: zzdai,
    val filtersHistoryRepository: FiltersHistoryRepository,
    val previousFiltersStateRepository: PreviousFiltersStateRepository
) : FiltersContract.Interactor {

    /**
     * Taken once when the interactor is built, from whichever filters the repository holds at that
     * moment.
     */
    val filtersSnapshot = filtersRepository.get().takeSnapshot()

    /**
     * Set by FiltersInfoMapper after each filtering pass. Reading it before the first pass throws
     * UninitializedPropertyAccessException.
     */
    lateinit var filtersResult: HeadFilter.Result<*>
    /**
     * Set by FilteringFunction when a pass starts, and set back to null by FiltersInfoMapper once
     * that pass yields a result.
     */
    var filteringObservable: Single<HeadFilter.Result<*>>? = null

    init {
        // Cleared for every new interactor, so a restore flag from an earlier screen doesn't carry
        // over.
        statInteractor.statData.previousFiltersRestored = false
    }

    /**
     * The filters screen state: follows whichever head filter the repository holds and filters the
     * tickets again on every change of the filters, the sorting candidate or the tickets.
     */
    fun observeFilters(): Observable<FiltersContract.FiltersInfo> =
        filtersRepository.observe().switchMap(ObserveFiltersFunction(this))

    /**
     * Commits the chosen filters and sorting (or resets them when nothing is chosen); completes
     * once they are saved.
     */
    fun applyFilters(): Completable = Completable.fromAction(ApplyFiltersAction(this))

    /**
     * Clears the applied flag, the filters and the sorting. It then saves the raw tickets, wrapped
     * in a HeadFilter.Result with false as its second argument. On the old engine, a null
     * searchData gives an empty list instead.
     */
    fun resetFilters() {
        statInteractor.resultsStatsPersistentData.filtersApplied = false
        filtersRepository.get().reset()
        sortingTypeRepository.resetToDefault()

        // Unfiltered tickets of the last search, taken from the search engine in use
        val rawResults = if (isSearchV2Enabled()) {
            // Each saveClearResults field is cast to the type the chosen engine needs, and a field
            // of another type makes the cast throw ClassCastException.
            val searchSign = (saveClearResults.zzd as LastStartedSearchSignRepository).get()
            (saveClearResults.zzc as GetSearchResultUseCase).invoke(searchSign).tickets
        } else {
            (saveClearResults.zza as SearchDataRepository).searchData?.proposals ?: emptyList()
        }
        (saveClearResults.zzb as SaveFilterResultsUseCase).invoke(HeadFilter.Result(rawResults, false))
    }
}
