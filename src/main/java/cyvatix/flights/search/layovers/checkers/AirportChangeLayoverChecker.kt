package cyvatix.flights.search.layovers.checkers

import cyvatix.flights.search.layovers.Layover

class AirportChangeLayoverChecker {
    /**
     * True when the next flight leaves from another airport than the one the previous flight
     * landed at.
     */
    fun isAirportChanged(layover: Layover): Boolean = layover.arrivalIata != layover.departureIata
}
