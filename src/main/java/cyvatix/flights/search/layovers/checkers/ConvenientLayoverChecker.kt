/*
 * Combines four single-layover checkers into verdicts on a whole list of layovers; comfort is the
 * uncomfortable verdict negated plus a check that no stop is long.
 */
package cyvatix.flights.search.layovers.checkers

import cyvatix.flights.search.layovers.Layover

class ConvenientLayoverChecker(
    private val overnightLayoverChecker: OvernightLayoverChecker,
    private val airportChangeLayoverChecker: AirportChangeLayoverChecker,
    private val shortLayoverChecker: ShortLayoverChecker,
    private val longLayoverChecker: LongLayoverChecker,
) {
    /**
     * An empty list counts as comfortable; a list of two layovers never does.
     */
    fun hasComfortableStop(layovers: List<Layover>): Boolean =
        !hasUncomfortableStop(layovers) && layovers.none(longLayoverChecker::isLong)

    /**
     * An overnight, airport-changing or short layover, or two and more layovers, make the trip
     * uncomfortable.
     */
    fun hasUncomfortableStop(layovers: List<Layover>): Boolean =
        layovers.any(overnightLayoverChecker::isOvernight) ||
            layovers.any(airportChangeLayoverChecker::isAirportChanged) ||
            layovers.any(shortLayoverChecker::isShort) ||
            layovers.size >= 2
}
