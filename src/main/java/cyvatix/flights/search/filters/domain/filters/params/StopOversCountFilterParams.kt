/*
 * Holds a serializable closed range of stop-over counts that is compared by value and can be
 * destructured.
 */
package cyvatix.flights.search.filters.domain.filters.params

import java.io.Serializable

class StopOversCountFilterParams(
    override val start: Int,
    override val endInclusive: Int,
) : ClosedRange<Int>, Serializable {

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other !is StopOversCountFilterParams || start != other.start || endInclusive != other.endInclusive) return false
        }
        return true
    }

    override fun hashCode() = start.hashCode() * 31 + endInclusive.hashCode()

    override fun toString() = "StopOversCountFilterParams(start=$start, endInclusive=$endInclusive)"

    /**
     * component1 and component2 allow `val (min, max) = params`, which yields start and then
     * endInclusive.
     */
    operator fun component1() = start

    operator fun component2() = endInclusive
}
