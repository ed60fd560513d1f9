package cyvatix.flights.search.ticket.adapter.v1.features.layoverhints

import cyvatix.flights.search.layovers.Layover
import ru.cyvatix.core.search.`object`.Flight

/**
 * Tells what a layover between two flights of an old-engine ticket is worth warning about; null
 * when nothing.
 */
interface LayoverHintDetector {
    fun detect(firstFlight: Flight, layover: Layover, secondFlight: Flight): LayoverHint?
}
