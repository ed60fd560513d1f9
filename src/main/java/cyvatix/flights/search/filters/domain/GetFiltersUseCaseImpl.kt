/*
 * Delegates to FiltersRepository.get, so it throws while no filters are built;
 * GetFiltersOrNullUseCase returns null instead.
 */
package cyvatix.flights.search.filters.domain

import cyvatix.flights.search.filters.data.FiltersRepository
import cyvatix.flights.search.filters.domain.filters.base.HeadFilter

internal class GetFiltersUseCaseImpl(
    private val filtersRepository: FiltersRepository
) : GetFiltersUseCase {
    override fun invoke(): HeadFilter<*> = filtersRepository.get()
}
