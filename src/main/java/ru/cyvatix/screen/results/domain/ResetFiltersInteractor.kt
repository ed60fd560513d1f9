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
     * Resets in the background once subscribed; a failure is logged and the reset still
     * completes, so the screen carries on with whatever filters are left.
     */
    fun reset(): Completable =
        Completable.fromAction(ResetFiltersAction(this))
            .andThen(searchResultsRepository.resetResults())
            .subscribeOn(Schedulers.computation())
            .doOnError { ResetFiltersErrorLogger(it) }
            .onErrorComplete()
}
