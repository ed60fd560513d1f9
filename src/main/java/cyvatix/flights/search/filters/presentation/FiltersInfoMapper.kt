/*
 * Turns a finished filtering pass into the screen summary: the head filter, the soft-filtering
 * flag and the count of remaining items. It also clears the pending Single and keeps the result
 * that ApplyFiltersAction later saves.
 */
package cyvatix.flights.search.filters.presentation

import cyvatix.flights.search.filters.domain.filters.base.HeadFilter

import io.reactivex.functions.Function

internal class FiltersInfoMapper(
    private val interactor: FiltersInteractor,
    private val headFilter: HeadFilter<*>
) : Function<HeadFilter.Result<*>, FiltersContract.FiltersInfo> {
    override fun apply(result: HeadFilter.Result<*>): FiltersContract.FiltersInfo {
        interactor.filteringObservable = null
        interactor.filtersResult = result

        return FiltersContract.FiltersInfo(
            headFilter,
            result.isSoftFiltered,
            result.items.size
        )
    }
}
