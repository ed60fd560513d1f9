/*
 * Answers with the shared ShortLayoverHint when ShortLayoverChecker finds the layover short, and
 * with null otherwise.
 */
package cyvatix.flights.search.ticket.adapter.v1.features.layoverhints.detectors

import cyvatix.flights.search.layovers.Layover
import cyvatix.flights.search.layovers.checkers.ShortLayoverChecker
import cyvatix.flights.search.ticket.adapter.v1.features.layoverhints.LayoverHint
import cyvatix.flights.search.ticket.adapter.v1.features.layoverhints.LayoverHintDetector
import ru.cyvatix.core.search.`object`.Flight

/**
 * Sits between the airport change detector and the night detector in the dangerous list.
 */
class ShortLayoverDetector(
    private val shortLayoverChecker: ShortLayoverChecker,
) : LayoverHintDetector {
    /**
     * Only the layover is checked; both flights are ignored.
     */
    override fun detect(firstFlight: Flight, layover: Layover, secondFlight: Flight): LayoverHint? =
        LayoverHint.ShortLayoverHint.takeIf { shortLayoverChecker.isShort(layover) }
}
