package cyvatix.flights.search.filters.domain

/**
 * Number of tickets in the current results; with filterByAirports only of those that use the
 * searched airports.
 */
interface CountTicketsUseCase {
    operator fun invoke(filterByAirports: Boolean): Int
}
