/*
 * Turns a new-engine flight into the old engine's Flight by filling the mutable fields of a fresh
 * instance inside apply; the companion's time formatter is built once and reused.
 */
package cyvatix.flights.search.legacymigrationutils.mapper

import cyvatix.flights.search.engine.model.Flight
import cyvatix.flights.search.engine.model.VehicleType
import org.threeten.bp.Duration
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter
import ru.cyvatix.core.search.`object`.TechnicalStop
import ru.cyvatix.core.search.`object`.Flight as LegacyFlight

/**
 * A new-engine flight as an old-engine one; dates and times are local to the airports.
 */
class LegacyFlightMapper {
    operator fun invoke(flight: Flight): LegacyFlight = LegacyFlight().apply {
        // toLocalDateTime drops the offset and keeps the airport's wall-clock time: a 10:00+03:00
        // departure gives departureTime 10:00.
        val departure = flight.departureDateTime.toLocalDateTime()
        val arrival = flight.arrivalDateTime.toLocalDateTime()
        this.departure = flight.origin.code
        departureDate = departure.toLocalDate().format(DateTimeFormatter.ISO_LOCAL_DATE)
        departureTime = departure.toLocalTime().format(TIME_FORMAT)
        this.arrival = flight.destination.code
        arrivalDate = arrival.toLocalDate().format(DateTimeFormatter.ISO_LOCAL_DATE)
        arrivalTime = arrival.toLocalTime().format(TIME_FORMAT)
        number = flight.number
        operatingCarrier = flight.carrier.code?.code.orEmpty()
        equipment = flight.vehicle.code.origin
        // Unlike the fields above, the duration uses the full date-times with their offsets, so it
        // is real elapsed time: 10:00+03:00 to 11:00+01:00 gives 180 minutes.
        duration = Duration.between(flight.departureDateTime, flight.arrivalDateTime).toMinutes().toInt()
        // At most one of these three flags is true.
        isBus = flight.vehicle.type == VehicleType.BUS
        isTrain = flight.vehicle.type == VehicleType.TRAIN
        isBoat = flight.vehicle.type == VehicleType.BOAT
        technicalStops = flight.technicalStops.map { TechnicalStop(it.airport) }
        // Reading local time as UTC makes these airport-clock seconds, not true instants.
        localDepartureTimestamp = departure.toEpochSecond(ZoneOffset.UTC)
        localArrivalTimestamp = arrival.toEpochSecond(ZoneOffset.UTC)
    }

    private companion object {
        val TIME_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")
    }
}
