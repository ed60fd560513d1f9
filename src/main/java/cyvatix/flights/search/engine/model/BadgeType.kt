/*
 * Wraps a raw badge type string so that equality, hash and text form all follow that string, null
 * included.
 */
package cyvatix.flights.search.engine.model

class BadgeType(val origin: String?) {

    override fun equals(other: Any?): Boolean {
        return other is BadgeType && origin == other.origin
    }

    override fun hashCode(): Int {
        return origin?.hashCode() ?: 0
    }

    override fun toString() = "BadgeType(origin=$origin)"
}
