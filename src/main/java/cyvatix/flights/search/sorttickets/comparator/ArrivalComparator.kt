/*
 * Orders tickets by the arrival time of the last flight in the first segment, earliest first.
 */
package cyvatix.flights.search.sorttickets.comparator

import cyvatix.flights.search.engine.model.Ticket
import java.util.Comparator

class ArrivalComparator : Comparator<Ticket> {

    override fun compare(ticket1: Ticket, ticket2: Ticket): Int {
        // first() and last() throw if a ticket has no segments or its segment has no flights.
        return compareValues(
            ticket1.segments
                .first()
                .flights
                .last()
                .arrivalDateTime,
            ticket2.segments.first().flights.last().arrivalDateTime
        )
    }
}
