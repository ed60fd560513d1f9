package cyvatix.flights.search.filters.domain

import cyvatix.flights.search.filters.domain.filters.base.HeadFilter
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * Filters the tickets with the head filter off the main thread.
 */
class ApplyFiltersToResultsUseCase {
    operator fun invoke(headFilter: HeadFilter<*>, tickets: List<Any>): Single<HeadFilter.Result<*>> =
        Single.fromCallable(ApplyFiltersCallable(this, headFilter, tickets))
            .subscribeOn(Schedulers.computation())
}
