package cyvatix.flights.search.filters.domain

import cyvatix.flights.search.filters.data.FiltersRepository
import cyvatix.flights.search.filters.domain.filters.base.HeadFilter

/**
 * The current head filter, or null while no filters are built.
 */
class GetFiltersOrNullUseCase(
    private val filtersRepository: FiltersRepository
) {
    operator fun invoke(): HeadFilter<*>? = filtersRepository.getOrNull()
}
