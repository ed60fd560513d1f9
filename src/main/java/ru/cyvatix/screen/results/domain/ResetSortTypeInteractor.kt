package ru.cyvatix.screen.results.domain

import cyvatix.flights.search.sorttickets.domain.ResetSortingTypeUseCase
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import ru.cyvatix.repositories.searching.SearchDataRepository

/**
 * Puts the results back in the default order.
 */
class ResetSortTypeInteractor(
    val searchDataRepository: SearchDataRepository,
    val resetSortingType: ResetSortingTypeUseCase
) {

    /**
     * Runs in the background; a failure is logged.
     */
    fun reset() {
        Completable.fromAction(ResetSortTypeAction(this))
            .subscribeOn(Schedulers.computation())
            .subscribe({}, ResetSortTypeErrorLogger)
    }
}
