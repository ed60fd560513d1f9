package cyvatix.flights.search.filters.domain

/**
 * Switches the filters between the whole city and the searched airport.
 */
interface SwapMetropolisFiltersUseCase {
    operator fun invoke()
}
