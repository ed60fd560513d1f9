package cyvatix.flights.search.engine.model

import cyvatix.flights.search.engine.model.tags.FlightTag
import cyvatix.flights.search.shared.searchparams.TripClass
import cyvatix.search.shared.modelids.FlightSign
import cyvatix.shared.places.LocationIata
import org.threeten.bp.ZonedDateTime

/**
 * Описание одного перелета
 */
abstract class Flight {
    /**
     * Identifies the flight within a search; tickets refer to their flights by it.
     */
    abstract val signature: FlightSign

    abstract val origin: LocationIata
    abstract val destination: LocationIata
    abstract val departureDateTime: ZonedDateTime
    abstract val arrivalDateTime: ZonedDateTime

    abstract val number: String
    abstract val carrier: Carrier

    abstract val vehicle: Vehicle

    /**
     * A TripClass missing from this map has no rating.
     */
    abstract val ratings: Map<TripClass, Double>

    /**
     * Список технических остановок.
     */
    abstract val technicalStops: List<TechnicalStop>

    abstract val tags: List<FlightTag>
}
