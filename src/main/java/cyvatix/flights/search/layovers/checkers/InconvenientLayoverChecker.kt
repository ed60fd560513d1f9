package cyvatix.flights.search.layovers.checkers

import cyvatix.flights.search.layovers.Layover

/**
 * A layover is inconvenient when it changes airports, is too short or too long, falls on the night
 * or needs a visa.
 */
class InconvenientLayoverChecker(
    private val airportChangeLayoverChecker: AirportChangeLayoverChecker,
    private val longLayoverChecker: LongLayoverChecker,
    private val overnightLayoverChecker: OvernightLayoverChecker,
    private val shortLayoverChecker: ShortLayoverChecker,
    private val visaRequiredLayoverChecker: VisaRequiredLayoverChecker,
) {
    fun isInconvenient(layover: Layover): Boolean =
        airportChangeLayoverChecker.isAirportChanged(layover) ||
            shortLayoverChecker.isShort(layover) ||
            longLayoverChecker.isLong(layover) ||
            overnightLayoverChecker.isOvernight(layover) ||
            visaRequiredLayoverChecker.isVisaRequired(layover)
}
