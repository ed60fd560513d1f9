/*
 * Wraps an origin string as an identifier whose equality, hash and text form all come from that
 * string.
 */
package cyvatix.flights.search.engine.model.result

class SearchResultId(val origin: String) {
    override fun equals(other: Any?): Boolean {
        return other is SearchResultId && origin == other.origin
    }

    override fun hashCode(): Int {
        return origin.hashCode()
    }

    override fun toString(): String {
        return "SearchResultId(origin=$origin)"
    }
}
