package ru.cyvatix.screen.results.domain

import cyvatix.flights.search.filters.domain.ResetFiltersAndPresetsUseCase
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import ru.cyvatix.repositories.results.SearchResultsRepository

/**
 * Turns every filter of the results off and drops the filter presets the launch link brought.
 */
class ResetFiltersInteractor(
    val searchResultsRepository: SearchResultsRepository,
    val resetFiltersAndPresets: ResetFiltersAndPresetsUseCase
) {

    /**
     * Runs in the background; a failure is logged.
     */
    fun reset() {
        Completable.fromAction(ResetFiltersInteractorReset1(this))
            .subscribeOn(Schedulers.computation())
            .subscribe({}, ResetFiltersInteractorReset2)
    }
}
