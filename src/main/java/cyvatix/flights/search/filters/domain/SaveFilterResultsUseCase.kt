/*
 * Accepts a head filter result, such as ApplyFiltersToResultsUseCase emits, so it can be saved.
 */
package cyvatix.flights.search.filters.domain

import cyvatix.flights.search.filters.domain.filters.base.HeadFilter

interface SaveFilterResultsUseCase {
    operator fun invoke(filtersResult: HeadFilter.Result<*>)
}
