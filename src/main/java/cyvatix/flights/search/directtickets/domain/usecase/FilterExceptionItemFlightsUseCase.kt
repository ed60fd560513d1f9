package cyvatix.flights.search.directtickets.domain.usecase

import ru.cyvatix.core.search.`object`.Flight

/**
 * The flights that stand for the carriers of a ticket: the first flight of each operating carrier,
 * in flying order.
 */
class FilterExceptionItemFlightsUseCase {
    operator fun invoke(flights: List<Flight>): List<Flight> = flights.distinctBy { it.operatingCarrier }
}
