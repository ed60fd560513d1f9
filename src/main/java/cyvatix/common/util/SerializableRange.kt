/*
 * A closed range that supports Java serialization: all empty ranges are equal and share hash -1,
 * while non-empty ranges compare by both bounds.
 */
package cyvatix.common.util

import java.io.Serializable
import kotlin.ranges.ClosedRange

class SerializableRange<T : Comparable<T>>(override val start: T, override val endInclusive: T) : ClosedRange<T>,
    Serializable {

    override fun equals(other: Any?): Boolean {
        return (other as? SerializableRange<*>)?.let {
            isEmpty() && it.isEmpty() || start == it.start && endInclusive == it.endInclusive
        } ?: false
    }

    override fun hashCode(): Int {
        return if (isEmpty()) -1 else 31 * start.hashCode() + endInclusive.hashCode()
    }
}
