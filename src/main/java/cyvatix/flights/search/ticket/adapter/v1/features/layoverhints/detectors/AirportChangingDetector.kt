/*
 * Builds an airport-change hint for a layover when the checker reports that the airport changes,
 * and names in it the vehicle type of the second flight.
 */
package cyvatix.flights.search.ticket.adapter.v1.features.layoverhints.detectors

import cyvatix.flights.search.layovers.Layover
import cyvatix.flights.search.layovers.checkers.AirportChangeLayoverChecker
import ru.cyvatix.core.utils.vehicleType
import cyvatix.flights.search.ticket.adapter.v1.features.layoverhints.LayoverHint
import cyvatix.flights.search.ticket.adapter.v1.features.layoverhints.LayoverHintDetector
import ru.cyvatix.core.search.`object`.Flight

/**
 * The next flight leaves from another airport; the hint names the vehicle to catch.
 */
class AirportChangingDetector(
    private val airportChangeLayoverChecker: AirportChangeLayoverChecker,
) : LayoverHintDetector {
    /**
     * The hint is built, and secondFlight.vehicleType is read, before takeIf runs the check; a
     * layover with no airport change gets null.
     */
    override fun detect(firstFlight: Flight, layover: Layover, secondFlight: Flight): LayoverHint? =
        LayoverHint.AirportChangingLayoverHint(secondFlight.vehicleType)
            .takeIf { airportChangeLayoverChecker.isAirportChanged(layover) }
}
