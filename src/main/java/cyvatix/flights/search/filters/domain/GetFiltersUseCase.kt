package cyvatix.flights.search.filters.domain

import cyvatix.flights.search.filters.domain.filters.base.HeadFilter

/**
 * The current head filter; throws while no filters are built.
 */
interface GetFiltersUseCase {
    operator fun invoke(): HeadFilter<*>
}
