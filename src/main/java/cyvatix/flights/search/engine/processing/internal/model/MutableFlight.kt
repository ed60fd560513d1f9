/*
 * Describes a flight whose fields are assigned one by one after construction. Reading a
 * notNull-delegated or lateinit property before assignment throws, so every scalar field must be
 * set before the flight is used.
 */
package cyvatix.flights.search.engine.processing.internal.model

import cyvatix.flights.search.engine.model.Carrier
import cyvatix.flights.search.engine.model.Flight
import cyvatix.flights.search.engine.model.TechnicalStop
import cyvatix.flights.search.engine.model.Vehicle
import cyvatix.flights.search.engine.model.tags.FlightTag
import cyvatix.flights.search.shared.searchparams.TripClass
import cyvatix.search.shared.modelids.FlightSign
import cyvatix.shared.places.LocationIata
import kotlin.properties.Delegates
import org.threeten.bp.ZonedDateTime

internal class MutableFlight : Flight() {
    override var signature: FlightSign by Delegates.notNull()
    override lateinit var number: String
    override var origin: LocationIata by Delegates.notNull()
    override var destination: LocationIata by Delegates.notNull()
    override lateinit var departureDateTime: ZonedDateTime
    override lateinit var arrivalDateTime: ZonedDateTime
    override lateinit var carrier: Carrier
    override lateinit var vehicle: Vehicle
    /**
     * These are vals, so processing fills the lists and map in place rather than replacing them.
     */
    override val technicalStops: MutableList<TechnicalStop> = mutableListOf()
    override val tags: MutableList<FlightTag> = mutableListOf()
    override val ratings: MutableMap<TripClass, Double> = mutableMapOf()
}
