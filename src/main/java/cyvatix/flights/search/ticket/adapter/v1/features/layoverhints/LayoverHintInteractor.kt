/*
 * Splits the seven layover detectors it is built with into two ordered lists: six go into the
 * dangerous list, and the sightseeing detector sits alone in the other. The class holds no state
 * beyond these two lists and calls no detector itself, so whoever walks the lists decides when
 * each detect runs.
 */
package cyvatix.flights.search.ticket.adapter.v1.features.layoverhints

import cyvatix.flights.search.ticket.adapter.v1.features.layoverhints.detectors.AirportChangingDetector
import cyvatix.flights.search.ticket.adapter.v1.features.layoverhints.detectors.NightLayoverDetector
import cyvatix.flights.search.ticket.adapter.v1.features.layoverhints.detectors.RecheckBaggageDetector
import cyvatix.flights.search.ticket.adapter.v1.features.layoverhints.detectors.ShortLayoverDetector
import cyvatix.flights.search.ticket.adapter.v1.features.layoverhints.detectors.SightseeingLayoverDetector
import cyvatix.flights.search.ticket.adapter.v1.features.layoverhints.detectors.TravelRestrictionsLayoverHintDetector
import cyvatix.flights.search.ticket.adapter.v1.features.layoverhints.detectors.VisaRequiredDetector

/**
 * The layover detectors in the order their hints are shown. The other detectors are asked only
 * when no dangerous hint was found.
 */
class LayoverHintInteractor(
    airportChangingDetector: AirportChangingDetector,
    nightLayoverDetector: NightLayoverDetector,
    recheckBaggageDetector: RecheckBaggageDetector,
    shortLayoverDetector: ShortLayoverDetector,
    sightseeingLayoverDetector: SightseeingLayoverDetector,
    visaRequiredDetector: VisaRequiredDetector,
    travelRestrictionsLayoverHintDetector: TravelRestrictionsLayoverHintDetector,
) {
    /**
     * The order here sets the order of the hints. A visa hint comes before a restrictions hint,
     * and the night hint comes last, so moving an entry changes the order the user sees.
     */
    val dangerousLayoverDetectors: List<LayoverHintDetector> = listOf(
        visaRequiredDetector,
        travelRestrictionsLayoverHintDetector,
        recheckBaggageDetector,
        airportChangingDetector,
        shortLayoverDetector,
        nightLayoverDetector,
    )

    /**
     * A detector added here rather than to the list above is asked only about layovers that raised
     * no dangerous hint.
     */
    val otherLayoverDetectors: List<LayoverHintDetector> = listOf(
        sightseeingLayoverDetector,
    )
}
