/*
 * Starts one filtering pass for a filter group and ticket list. The pending Single is kept on the
 * interactor until FiltersInfoMapper clears it.
 */
package cyvatix.flights.search.filters.presentation

import cyvatix.common.filters.base.FilterGroup
import cyvatix.flights.search.filters.domain.filters.base.HeadFilter

import io.reactivex.Single
import io.reactivex.functions.Function

internal class FilteringFunction(private val interactor: FiltersInteractor) :
    Function<Pair<FilterGroup<*, *>, List<Any>>, Single<HeadFilter.Result<*>>> {
    override fun apply(pair: Pair<FilterGroup<*, *>, List<Any>>): Single<HeadFilter.Result<*>> {
        // The group must be a HeadFilter, or the cast throws ClassCastException.
        interactor.filteringObservable = interactor.applyFiltersToResults.invoke(
            pair.first as HeadFilter<*>,
            pair.second
        )


        return checkNotNull(interactor.filteringObservable)
    }
}
