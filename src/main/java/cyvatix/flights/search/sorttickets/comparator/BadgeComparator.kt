/*
 * Orders tickets by the priority of the badge at a fixed position, lower value first.
 */
package cyvatix.flights.search.sorttickets.comparator

import cyvatix.flights.search.engine.model.Ticket
import java.util.Comparator

class BadgeComparator(private val index: Int) : Comparator<Ticket> {

    override fun compare(ticket1: Ticket, ticket2: Ticket): Int {
        // A ticket with no badge at that index gets Int.MAX_VALUE, so it sorts after tickets that
        // have one.
        val badge1 = ticket1.allBadges.getOrNull(index)?.priority ?: Int.MAX_VALUE
        val badge2 = ticket2.allBadges.getOrNull(index)?.priority ?: Int.MAX_VALUE
        return compareValues(badge1, badge2)
    }
}
