/*
 * Models one leg of a search as a travel date plus origin and destination codes, each with a
 * location type. Equality over all five fields lets SearchParams compare segment lists element by
 * element.
 */
package cyvatix.flights.search.shared.searchparams

import cyvatix.shared.places.LocationIata
import cyvatix.shared.places.LocationType
import java.io.Serializable
import org.threeten.bp.LocalDate

class Segment(
    val date: LocalDate,
    val origin: LocationIata,
    val originType: LocationType,
    val destination: LocationIata,
    val destinationType: LocationType
) : Serializable {
    /**
     * Two legs with the same codes and date but different location types are not equal.
     */
    @Suppress("SimplifyBooleanWithConstants")
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Segment) return false
        return date == other.date &&
                origin == other.origin &&
                originType == other.originType &&
                destination == other.destination &&
                destinationType == other.destinationType
    }

    /**
     * Combines the fields in the same order as equals with the usual 31 multiplier, so it must
     * change whenever the fields in equals change.
     */
    override fun hashCode(): Int {
        var result = date.hashCode()
        result = 31 * result + origin.hashCode()
        result = 31 * result + originType.hashCode()
        result = 31 * result + destination.hashCode()
        result = 31 * result + destinationType.hashCode()
        return result
    }

    override fun toString(): String {
        return "Segment(" +
                "date=$date, " +
                "origin=$origin, " +
                "originType=$originType, " +
                "destination=$destination, " +
                "destinationType=$destinationType" +
                ")"
    }
}
