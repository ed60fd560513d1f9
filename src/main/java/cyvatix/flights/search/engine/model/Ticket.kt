/*
 * Models a ticket as segments, proposals, tags and badges, and lazily derives trip-wide values
 * from them, caching each on first read. Segments and proposals must therefore be complete before
 * any derived value is read.
 */
package cyvatix.flights.search.engine.model

import cyvatix.flights.search.engine.model.tags.TicketTag
import cyvatix.search.shared.modelids.TicketSign
import org.threeten.bp.Duration

abstract class Ticket {

    abstract val signature: TicketSign
    abstract val segments: List<TicketSegment>
    abstract val proposals: Proposals
    abstract val tags: List<TicketTag>
    abstract val badges: List<Badge>

    abstract val rating: Double

    val duration: Duration by lazy {
        // Adds segment durations; an empty list gives Duration.ZERO.
        segments.fold(Duration.ZERO) { acc, next -> acc + next.duration }
    }

    val allFlights: List<Flight> by lazy {
        segments
            .map(TicketSegment::flights)
            .fold(mutableListOf<Flight>()) { acc, flights -> acc.apply { addAll(flights) } }
    }

    val allTransfers: List<Transfer> by lazy {
        segments
            .map(TicketSegment::transfers)
            .fold(mutableListOf<Transfer>()) { acc, transfers -> acc.apply { addAll(transfers) } }
    }

    val allBadges: List<Badge> by lazy {
        // Ticket badges come first in their own order, then all proposal badges sorted together;
        // duplicates are kept.
        badges +
                proposals.all
                    .map(Proposal::badges)
                    .flatten()
                    .sorted()
    }

    val mainCarrier by lazy {
        // Flight length is departure to arrival; with no flights this throws on first access.
        allFlights.maxByOrNull { flight ->
            Duration.between(flight.departureDateTime, flight.arrivalDateTime)
        }?.carrier ?: throw IllegalStateException("Can't take max duration flight")
    }

    // If even one segment is not direct, ticket is not direct.
    val isDirect: Boolean by lazy {
        // An empty segment list counts as direct.
        segments.all(TicketSegment::isDirect)
    }

    interface Proposals {
        val main: Proposal
        val baggage: Proposal?
        val all: List<Proposal>
    }
}
