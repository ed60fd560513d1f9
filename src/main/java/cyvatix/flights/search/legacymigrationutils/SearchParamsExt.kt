/*
 * Converts search parameters between the legacy model and the current one: location types travel
 * as integers, 1 for city and 2 for airport, trip classes as letter codes, and dates as ISO
 * strings. The legacy-to-current conversion fails on unknown codes, while SearchStartParams.toV1
 * builds a legacy request through its builder and takes the currency from the config.
 */
package cyvatix.flights.search.legacymigrationutils

import cyvatix.flights.search.engine.config.SearchConfig
import cyvatix.flights.search.engine.model.request.SearchStartParams
import cyvatix.flights.search.shared.searchparams.Passengers
import cyvatix.flights.search.shared.searchparams.SearchParams
import cyvatix.flights.search.shared.searchparams.Segment
import cyvatix.flights.search.shared.searchparams.TripClass
import cyvatix.shared.places.LocationIata
import cyvatix.shared.places.LocationType
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import ru.cyvatix.core.search.params.Passengers as LegacyPassengers
import ru.cyvatix.core.search.params.SearchParams as LegacySearchParams
import ru.cyvatix.core.search.params.Segment as LegacySegment

fun LocationType.toV1(): Int =
    when (this) {
        LocationType.AIRPORT -> 2
        LocationType.CITY -> 1
    }

/**
 * Reverses LocationType.toV1; any code other than 1 or 2 throws IllegalStateException through
 * error.
 */
fun toLocationType(v1: Int): LocationType =
    when (v1) {
        1 -> LocationType.CITY
        2 -> LocationType.AIRPORT
        else -> error("Unknown location type $v1")
    }

/**
 * Each segment date goes through LocalDate.parse, so it must be ISO yyyy-MM-dd; only trip class
 * codes C, Y and W are accepted, anything else throws, and no code yields FIRST.
 */
fun LegacySearchParams.toV2(): SearchParams =
    SearchParams(
        segments = segments.map { segment ->
            Segment(
                date = LocalDate.parse(segment.date),
                origin = LocationIata(segment.origin),
                originType = toLocationType(segment.originType),
                destination = LocationIata(segment.destination),
                destinationType = toLocationType(segment.destinationType),
            )
        },
        passengers = Passengers(
            adults = passengers.adults,
            children = passengers.children,
            infants = passengers.infants
        ),
        tripClass = when (this.tripClass) {
            "C" -> TripClass.BUSINESS
            "Y" -> TripClass.ECONOMY
            "W" -> TripClass.PREMIUM_ECONOMY
            else -> error("Unknown trip class ${this.tripClass}")
        }
    )

fun SearchStartParams.toV1(config: SearchConfig): LegacySearchParams {
    // Throws IllegalStateException with this message when searchParams is null, before the builder
    // is touched.
    val searchParams = checkNotNull(searchParams) { "Search has no search params" }
    return LegacySearchParams.Builder()
        .segments(
            searchParams.segments.map { segment ->
                LegacySegment().apply {
                    origin = segment.origin.code
                    originType = segment.originType.toV1()
                    destination = segment.destination.code
                    destinationType = segment.destinationType.toV1()
                    // ISO_DATE on a LocalDate gives yyyy-MM-dd, the form that toV2 parses back.
                    date = segment.date.format(DateTimeFormatter.ISO_DATE)
                }
            }
        )
        .tripClass(
            when (searchParams.tripClass) {
                TripClass.BUSINESS -> "C"
                TripClass.ECONOMY -> "Y"
                // FIRST shares W with PREMIUM_ECONOMY, so converting back with toV2 yields
                // PREMIUM_ECONOMY.
                TripClass.FIRST -> "W"
                TripClass.PREMIUM_ECONOMY -> "W"
            }
        )
        .currency(config.currency.code)
        .passengers(
            LegacyPassengers(
                searchParams.passengers.adults,
                searchParams.passengers.children,
                searchParams.passengers.infants,
            )
        )
        .source(source?.origin)
        .build()
}
