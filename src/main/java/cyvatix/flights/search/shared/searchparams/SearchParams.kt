/*
 * Describes one flight search as segments, passengers and class, and works out the trip shape from
 * the segments. Equality and hashing cover only the three inputs, so equal searches match as map
 * or set keys. searchType is left out of both because it follows from segments.
 */
package cyvatix.flights.search.shared.searchparams

import java.io.Serializable

class SearchParams(
    val segments: List<Segment>,
    val passengers: Passengers,
    val tripClass: TripClass
) : Serializable {

    /**
     * Set once at construction. One segment is one-way. Two segments where the second reverses the
     * first, such as A→B then B→A, is a round trip. Anything else is complex, including zero
     * segments or A→B then B→C. Dates are not checked.
     */
    val searchType: SearchType = if (segments.size == 1) {
        SearchType.ONE_WAY
    } else if ((
                segments.size == 2 &&
                        segments[0].origin == segments[1].destination &&
                        segments[0].destination == segments[1].origin
                )
    ) {
        SearchType.ROUND_TRIP
    } else {
        SearchType.COMPLEX
    }

    @Suppress("SimplifyBooleanWithConstants")
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchParams) return false
        return segments == other.segments &&
                passengers == other.passengers &&
                tripClass == other.tripClass
    }

    override fun hashCode(): Int {
        var result = segments.hashCode()
        result = 31 * result + passengers.hashCode()
        result = 31 * result + tripClass.hashCode()
        return result
    }

    override fun toString(): String {
        return "SearchParams(" +
                "segments=$segments, " +
                "passengers=$passengers, " +
                "tripClass=$tripClass" +
                ")"
    }
}
