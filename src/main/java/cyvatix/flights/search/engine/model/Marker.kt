package cyvatix.flights.search.engine.model

import java.io.Serializable

/**
 * The affiliate marker a search or ticket is attributed to; origin is its raw value.
 */
class Marker(val origin: String?) : Serializable {

    override fun equals(other: Any?): Boolean {
        return other is Marker && origin == other.origin
    }

    override fun hashCode(): Int {
        return origin?.hashCode() ?: 0
    }

    override fun toString() = "Marker(origin=$origin)"
}
