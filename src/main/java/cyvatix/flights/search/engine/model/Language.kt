/*
 * Wraps a raw language string so that equality, hash and text form all follow that string, null
 * included.
 */
package cyvatix.flights.search.engine.model

class Language(val origin: String?) {

    override fun equals(other: Any?): Boolean {
        return other is Language && origin == other.origin
    }

    override fun hashCode(): Int {
        return origin?.hashCode() ?: 0
    }

    override fun toString() = "Language(origin=$origin)"
}
