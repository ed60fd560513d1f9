package cyvatix.flights.search.ticket.adapter.v1.features.layoverhints.detectors

import cyvatix.flights.search.layovers.Layover
import cyvatix.flights.search.ticket.adapter.v1.features.layoverhints.LayoverHint
import cyvatix.flights.search.ticket.adapter.v1.features.layoverhints.LayoverHintDetector
import ru.cyvatix.core.search.`object`.Flight

/**
 * Baggage has to be collected and checked in again at the layover.
 */
class RecheckBaggageDetector : LayoverHintDetector {
    override fun detect(firstFlight: Flight, layover: Layover, secondFlight: Flight): LayoverHint? =
        LayoverHint.BaggageRecheckLayoverHint.takeIf { layover.isBaggageRecheck }
}
