/*
 * Orders tickets by rating, highest first.
 */
package cyvatix.flights.search.sorttickets.comparator

import cyvatix.flights.search.engine.model.Ticket
import java.util.Comparator

class RatingComparator : Comparator<Ticket> {
    override fun compare(ticket1: Ticket, ticket2: Ticket): Int {
        // The arguments are swapped to reverse the natural ascending order.
        return compareValues(ticket2.rating, ticket1.rating)
    }
}
