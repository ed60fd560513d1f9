package cyvatix.flights.search.filters.domain

import cyvatix.flights.search.filters.data.FiltersRepository

/**
 * Whether the filters currently show the results of the whole city rather than one airport.
 */
class IsMetropolitanFilterUseCase(
    val filtersRepository: FiltersRepository
) {
    operator fun invoke(): Boolean = filtersRepository.isMetropolis()
}
