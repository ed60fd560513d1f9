package cyvatix.explore.shared.minprices.type

import com.apollographql.apollo.api.EnumValue

/**
 * Each rawValue equals its constant's name and is the exact string exchanged with the server.
 */
enum class TripClass(override val rawValue: String) : EnumValue {
    Y("Y"),
    C("C"),
    F("F"),
    W("W"),
    /**
     * Auto generated constant for unknown values
     */
    UNKNOWN__("UNKNOWN__");
}
