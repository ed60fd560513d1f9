package cyvatix.flights.search.engine.processing.internal.model

import cyvatix.flights.search.engine.model.Carrier
import cyvatix.flights.search.engine.model.Flight
import cyvatix.flights.search.engine.model.TechnicalStop
import cyvatix.flights.search.engine.model.Vehicle
import cyvatix.flights.search.engine.model.tags.FlightTag
import cyvatix.flights.search.shared.searchparams.TripClass
import cyvatix.search.shared.modelids.FlightSign
import cyvatix.shared.places.LocationIata
import org.threeten.bp.ZonedDateTime

/**
 * Every value is given at construction; stops, tags and ratings are filled in place when a later
 * chunk brings them.
 */
internal class MutableFlight(
    override val signature: FlightSign,
    override var number: String,
    override var origin: LocationIata,
    override var destination: LocationIata,
    override var departureDateTime: ZonedDateTime,
    override var arrivalDateTime: ZonedDateTime,
    override var carrier: Carrier,
    override var vehicle: Vehicle,
    override val technicalStops: MutableList<TechnicalStop>,
    override val tags: MutableList<FlightTag>,
    override val ratings: MutableMap<TripClass, Double>,
) : Flight()
