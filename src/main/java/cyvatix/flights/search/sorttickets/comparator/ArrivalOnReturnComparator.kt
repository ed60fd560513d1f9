/*
 * Orders tickets by the arrival time of the final flight of the last segment, earliest first.
 */
package cyvatix.flights.search.sorttickets.comparator

import cyvatix.flights.search.engine.model.Ticket
import java.util.Comparator

class ArrivalOnReturnComparator : Comparator<Ticket> {

    override fun compare(ticket1: Ticket, ticket2: Ticket): Int {
        // For a single-segment ticket the first and last segment are the same, so this gives the
        // same order as ArrivalComparator.
        return compareValues(
            ticket1.segments
                .last()
                .flights
                .last()
                .arrivalDateTime,
            ticket2.segments.last().flights.last().arrivalDateTime
        )
    }
}
