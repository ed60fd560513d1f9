/*
 * Orders tickets by the departure time of the first flight in the first segment, earliest first.
 */
package cyvatix.flights.search.sorttickets.comparator

import cyvatix.flights.search.engine.model.Ticket
import java.util.Comparator

class DepartureComparator : Comparator<Ticket> {

    override fun compare(ticket1: Ticket, ticket2: Ticket): Int {
        // first() throws if a ticket has no segments or its first segment has no flights.
        return compareValues(
            ticket1.segments
                .first()
                .flights
                .first()
                .departureDateTime,
            ticket2.segments.first().flights.first().departureDateTime
        )
    }
}
