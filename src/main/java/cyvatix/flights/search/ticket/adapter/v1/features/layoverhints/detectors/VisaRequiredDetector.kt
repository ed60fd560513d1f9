/*
 * Turns the injected checker's answer for a layover into a visa hint that carries the layover's
 * country code, or into null; the flights on either side are passed in but not consulted.
 */
package cyvatix.flights.search.ticket.adapter.v1.features.layoverhints.detectors

import cyvatix.flights.search.layovers.Layover
import cyvatix.flights.search.layovers.checkers.VisaRequiredLayoverChecker
import cyvatix.flights.search.ticket.adapter.v1.features.layoverhints.LayoverHint
import cyvatix.flights.search.ticket.adapter.v1.features.layoverhints.LayoverHintDetector
import ru.cyvatix.core.search.`object`.Flight

/**
 * The layover needs a transit visa of the layover's country.
 */
class VisaRequiredDetector(
    private val visaRequiredLayoverChecker: VisaRequiredLayoverChecker,
) : LayoverHintDetector {
    /**
     * The hint object is created even when takeIf then throws it away, so the only work done per
     * call is the checker's.
     */
    override fun detect(firstFlight: Flight, layover: Layover, secondFlight: Flight): LayoverHint? =
        LayoverHint.VisaRequiredLayoverHint(layover.countryCode)
            .takeIf { visaRequiredLayoverChecker.isVisaRequired(layover) }
}
