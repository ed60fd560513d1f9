/*
 * Orders tickets by the departure time of the first flight of the last segment, earliest first.
 */
package cyvatix.flights.search.sorttickets.comparator

import cyvatix.flights.search.engine.model.Ticket
import java.util.Comparator

class DepartureOnReturnComparator : Comparator<Ticket> {

    override fun compare(ticket1: Ticket, ticket2: Ticket): Int {
        // With a single segment this gives the same order as DepartureComparator.
        return compareValues(
            ticket1.segments
                .last()
                .flights
                .first()
                .departureDateTime,
            ticket2.segments.last().flights.first().departureDateTime
        )
    }
}
