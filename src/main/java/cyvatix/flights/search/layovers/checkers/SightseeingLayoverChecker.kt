package cyvatix.flights.search.layovers.checkers

import cyvatix.flights.search.layovers.Layover
import org.threeten.bp.Duration

/**
 * A sightseeing layover leaves time to see a city abroad: a daytime stop of several hours in another
 * country than the one the trip starts in, in one airport and without a visa, on a trip whose other
 * layovers are all convenient.
 */
class SightseeingLayoverChecker(
    private val airportChangeLayoverChecker: AirportChangeLayoverChecker,
    private val inconvenientLayoverChecker: InconvenientLayoverChecker,
    private val overnightLayoverChecker: OvernightLayoverChecker,
    private val visaRequiredLayoverChecker: VisaRequiredLayoverChecker,
) {

    fun isSightseeing(layover: Layover, allLayovers: List<Layover>, departureCountryCode: String): Boolean =
        layover.duration >= MIN_DURATION &&
            layover.duration <= MAX_DURATION &&
            layover.countryCode != departureCountryCode &&
            !airportChangeLayoverChecker.isAirportChanged(layover) &&
            !overnightLayoverChecker.isOvernight(layover) &&
            !visaRequiredLayoverChecker.isVisaRequired(layover) &&
            allLayovers.none { it != layover && inconvenientLayoverChecker.isInconvenient(it) }

    fun hasSightseeingLayover(layovers: List<Layover>, departureCountryCode: String): Boolean =
        layovers.any { isSightseeing(it, layovers, departureCountryCode) }

    private companion object {
        val MIN_DURATION: Duration = Duration.ofHours(8)
        val MAX_DURATION: Duration = Duration.ofHours(20)
    }
}
