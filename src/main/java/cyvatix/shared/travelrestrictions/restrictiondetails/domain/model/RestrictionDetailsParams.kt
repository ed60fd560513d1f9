/*
 * Holds the serializable inputs for a restriction-details lookup: an optional origin, a required
 * destination that is either a city or a country, optional travel dates in one of three shapes,
 * and optional passport country and locale.
 */
package cyvatix.shared.travelrestrictions.restrictiondetails.domain.model

import cyvatix.shared.places.CountryCode
import cyvatix.shared.places.LocationIata
import java.io.Serializable
import org.threeten.bp.Duration
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth

data class RestrictionDetailsParams(
    val origin: LocationIata?,
    val destination: Destination,
    val dates: Dates?,
    val passportCountry: CountryCode?,
    val locale: String?,
) : Serializable {

    sealed class Destination : Serializable {
        data class Direction(val city: LocationIata) : Destination()

        data class Country(val code: CountryCode) : Destination()
    }

    /**
     * Each subtype describes trip dates differently, and nothing here checks that a return date
     * falls after departure or that durations are ordered.
     */
    sealed class Dates : Serializable {
        data class Exact(
            val departureDate: LocalDate,
            val returnDate: LocalDate?
        ) : Dates()

        data class Months(
            val departureMonths: List<YearMonth>?,
            val minTripDuration: Duration?,
            val maxTripDuration: Duration?
        ) : Dates()

        data class Flexible(
            val departureDate: LocalDate?,
            val returnDate: LocalDate?,
            val flexibility: Int
        ) : Dates()
    }
}
