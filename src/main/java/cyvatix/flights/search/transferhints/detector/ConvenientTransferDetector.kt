/*
 * Sorts a list of layovers into uncomfortable and comfortable using only the boolean tag checks of
 * four detectors. A list counts as comfortable when it is not uncomfortable and has no long
 * layover.
 */
package cyvatix.flights.search.transferhints.detector

import cyvatix.flights.search.engine.model.Transfer

class ConvenientTransferDetector(
    val overnightTransferHintDetector: OvernightTransferHintDetector,
    val airportChangingHintDetector: AirportChangingHintDetector,
    val shortTransferHintDetector: ShortTransferHintDetector,
    val longTransferHintDetector: LongTransferHintDetector
) {

    /**
     * An empty list is not uncomfortable and has no long layover, so it yields true.
     */
    fun hasComfortableStop(layovers: List<Transfer>): Boolean =
        when {
            hasUncomfortableStop(layovers) -> false
            else -> layovers.none { longTransferHintDetector.detect(it) }
        }

    fun hasUncomfortableStop(layovers: List<Transfer>): Boolean =
        when {
            // The four rules are ORed, so the first match already decides true.
            layovers.any { overnightTransferHintDetector.detect(it) } -> true
            layovers.any { airportChangingHintDetector.detect(it) } -> true
            layovers.any { shortTransferHintDetector.detect(it) } -> true
            // Two or more layovers are uncomfortable even with no flagged tags, so a comfortable
            // trip has at most one stop.
            layovers.size >= 2 -> true
            else -> false
        }
}
