/*
 * Orders tickets by duration in ascending order, so shorter tickets come first.
 */
package cyvatix.flights.search.sorttickets.comparator

import cyvatix.flights.search.engine.model.Ticket
import java.util.Comparator

class DurationComparator : Comparator<Ticket> {
    override fun compare(ticket1: Ticket, ticket2: Ticket): Int {
        return compareValues(ticket1.duration, ticket2.duration)
    }
}
