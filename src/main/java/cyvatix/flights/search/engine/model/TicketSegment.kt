/*
 * Holds one segment of a ticket: its flights, transfers, optional ratings, tags, a direct flag and
 * a duration, with equality, hashing and a text form built field by field.
 */
package cyvatix.flights.search.engine.model

import org.threeten.bp.Duration

class TicketSegment(
    val flights: List<Flight>,
    val transfers: List<Transfer>,
    val ratings: Ratings?,
    val tags: List<Any>,
    val isDirect: Boolean,
    val duration: Duration,
) {

    class Ratings {
        // Always throws; ratings are not hashable.
        override fun hashCode(): Int = throw NullPointerException()
    }

    /**
     * Compares every field except isDirect, so two segments that differ only in that flag are
     * equal; hashCode leaves it out too, which keeps the two consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is TicketSegment) return false

        if (flights != other.flights) return false
        if (transfers != other.transfers) return false
        // Ratings overrides no equals, so two non-null ratings match only when they are the same
        // instance.
        if (ratings != other.ratings) return false
        if (tags != other.tags) return false
        if (duration != other.duration) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds in each field's hash with the multiplier 31, in the same order that equals checks
        // the fields.
        var result = flights.hashCode()
        result = 31 * result + transfers.hashCode()
        result = 31 * result + ratings.hashCode()
        result = 31 * result + tags.hashCode()
        result = 31 * result + duration.hashCode()
        return result
    }

    override fun toString(): String {
        return "TicketSegment(flights=$flights, transfers=$transfers, ratings=$ratings, tags=$tags, duration=$duration)"
    }
}
