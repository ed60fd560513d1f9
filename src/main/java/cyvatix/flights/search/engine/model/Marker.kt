package cyvatix.flights.search.engine.model

import java.io.Serializable

/**
 * origin is private and is read only by equals, hashCode and toString.
 */
class Marker(private val origin: String?) : Serializable {

    override fun equals(other: Any?): Boolean {
        return other is Marker && origin == other.origin
    }

    override fun hashCode(): Int {
        return origin?.hashCode() ?: 0
    }

    override fun toString() = "Marker(origin=$origin)"
}
