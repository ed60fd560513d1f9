package cyvatix.flights.search.legacymigrationutils.internal.usecase

import cyvatix.flights.search.engine.model.TicketSegment

/**
 * Airports a segment passes in flying order: where it starts, each stop and where it ends.
 */
class ExtractAirportsUseCase {
    operator fun invoke(segment: TicketSegment): List<String> =
        segment.flights.flatMapIndexed { index, flight ->
            if (index == 0) listOf(flight.origin.code, flight.destination.code) else listOf(flight.destination.code)
        }
}
