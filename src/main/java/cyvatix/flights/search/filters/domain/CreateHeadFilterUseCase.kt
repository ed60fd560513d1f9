package cyvatix.flights.search.filters.domain

import cyvatix.flights.search.filters.domain.filters.base.HeadFilter

/**
 * Builds the head filter over the current results; with filterByAirports only over tickets that use
 * the searched airports.
 */
interface CreateHeadFilterUseCase {
    operator fun invoke(filterByAirports: Boolean): HeadFilter<*>
}
