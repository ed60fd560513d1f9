/*
 * Builds a travel restrictions hint for a layover whose tags hold the restrictions-conditions
 * transfer tag, keyed by the layover's arrival airport; the two flights around it are not read.
 */
package cyvatix.flights.search.ticket.adapter.v1.features.layoverhints.detectors

import cyvatix.flights.search.layovers.Layover
import cyvatix.flights.search.engine.model.tags.TransferTag
import cyvatix.shared.places.LocationIata
import cyvatix.flights.search.ticket.adapter.v1.features.layoverhints.LayoverHint
import cyvatix.flights.search.ticket.adapter.v1.features.layoverhints.LayoverHintDetector
import ru.cyvatix.core.search.`object`.Flight

/**
 * Travel restrictions set conditions on a transfer at the layover's airport.
 */
class TravelRestrictionsLayoverHintDetector : LayoverHintDetector {
    /**
     * The hint is built first, and takeIf turns it into null unless the tag is present, so an
     * untagged layover gives no hint.
     */
    override fun detect(firstFlight: Flight, layover: Layover, secondFlight: Flight): LayoverHint? =
        LayoverHint.TravelRestrictionsLayoverHint(LocationIata(layover.arrivalIata))
            .takeIf { TransferTag.RESTRICTIONS_CONDITIONS in layover.tags }
}
