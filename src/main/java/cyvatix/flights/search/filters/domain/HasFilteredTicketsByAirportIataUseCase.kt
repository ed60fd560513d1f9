package cyvatix.flights.search.filters.domain

/**
 * Whether any ticket of the current results uses the searched airports.
 */
interface HasFilteredTicketsByAirportIataUseCase {
    operator fun invoke(): Boolean
}
