/*
 * Holds a serializable closed range of durations that is compared by value. Two instances are
 * equal when start and endInclusive both match, and the hash code combines both bounds.
 */
package cyvatix.flights.search.filters.domain.filters.params

import java.io.Serializable
import org.threeten.bp.Duration

class DurationFilterParams(
    override val start: Duration,
    override val endInclusive: Duration,
) : ClosedRange<Duration>, Serializable {

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other !is DurationFilterParams || start != other.start || endInclusive != other.endInclusive) return false
        }
        return true
    }

    /**
     * Zero durations on both ends give a hash of 0, like any other pair whose bound hashes are
     * both 0.
     */
    override fun hashCode() = start.hashCode() * 31 + endInclusive.hashCode()

    override fun toString() = "DurationFilterParams(start=$start, endInclusive=$endInclusive)"
}
