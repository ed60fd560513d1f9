/*
 * Holds a serializable closed range of Long prices. Two instances are equal when start and
 * endInclusive both match.
 */
package cyvatix.flights.search.filters.domain.filters.params

import java.io.Serializable

class PriceFilterParams(
    override val start: Long,
    override val endInclusive: Long,
) : ClosedRange<Long>, Serializable {

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other !is PriceFilterParams || start != other.start || endInclusive != other.endInclusive) return false
        }
        return true
    }

    /**
     * Worked example: start 100 and endInclusive 200 give 100 * 31 + 200 = 3300.
     */
    override fun hashCode() = start.hashCode() * 31 + endInclusive.hashCode()

    override fun toString() = "PriceFilterParams(start=$start, endInclusive=$endInclusive)"
}
