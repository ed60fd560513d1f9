package cyvatix.flights.search.engine.processing.internal.model

import cyvatix.flights.search.engine.model.Carrier
import cyvatix.flights.search.engine.model.Flight
import cyvatix.flights.search.engine.model.TechnicalStop
import cyvatix.flights.search.engine.model.Vehicle
import cyvatix.flights.search.engine.model.tags.FlightTag
import cyvatix.flights.search.shared.searchparams.TripClass
import cyvatix.shared.places.LocationIata
import org.threeten.bp.ZonedDateTime

/**
 * Every lateinit property must be assigned before use. Reading one that is unset throws
 * UninitializedPropertyAccessException.
 */
internal class MutableFlight : Flight() {
    override lateinit var number: String
    override lateinit var origin: LocationIata
    override lateinit var destination: LocationIata
    override lateinit var departureDateTime: ZonedDateTime
    override lateinit var arrivalDateTime: ZonedDateTime
    override lateinit var carrier: Carrier
    override lateinit var vehicle: Vehicle
    override lateinit var technicalStops: List<TechnicalStop>
    override lateinit var tags: List<FlightTag>
    override lateinit var ratings: Map<TripClass, Double>
}
