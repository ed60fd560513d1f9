/*
 * Holds a serializable closed range of local date-times, from start through endInclusive. Two
 * instances are equal when both bounds match, and the hash code combines both bounds.
 */
package cyvatix.flights.search.filters.domain.filters.params

import java.io.Serializable
import org.threeten.bp.LocalDateTime

/**
 * Nothing checks that start is not after endInclusive; a reversed pair is still accepted, and
 * ClosedRange then reports the range as empty.
 */
class DateTimeFilterParams(
    override val start: LocalDateTime,
    override val endInclusive: LocalDateTime,
) : ClosedRange<LocalDateTime>, Serializable {

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other !is DateTimeFilterParams || start != other.start || endInclusive != other.endInclusive) return false
        }
        return true
    }

    override fun hashCode() = start.hashCode() * 31 + endInclusive.hashCode()

    override fun toString() = "DateTimeFilterParams(start=$start, endInclusive=$endInclusive)"
}
