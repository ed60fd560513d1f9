package cyvatix.flights.search.engine.model

import cyvatix.flights.search.engine.model.tags.FlightTag
import cyvatix.flights.search.shared.searchparams.TripClass
import org.threeten.bp.ZonedDateTime

/**
 * Описание одного перелета
 */
abstract class Flight {
    /**
     * signature is the only settable member here, and every other value comes from a subclass.
     */
    var signature: String? = null

    abstract val origin: String
    abstract val destination: String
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
