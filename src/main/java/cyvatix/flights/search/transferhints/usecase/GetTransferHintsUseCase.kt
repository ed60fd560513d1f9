/*
 * Gathers eight transfer-hint detectors into two read-only lists and runs none of them itself. The
 * six held as plain TransferHintDetector make up the dangerous list. The long-transfer and
 * sightseeing detectors, typed as TaggedTransferHintDetector, make up the other list.
 */
package cyvatix.flights.search.transferhints.usecase

import cyvatix.flights.search.transferhints.detector.AirportChangingHintDetector
import cyvatix.flights.search.transferhints.detector.LongTransferHintDetector
import cyvatix.flights.search.transferhints.detector.OvernightTransferHintDetector
import cyvatix.flights.search.transferhints.detector.RecheckBaggageHintDetector
import cyvatix.flights.search.transferhints.detector.ShortTransferHintDetector
import cyvatix.flights.search.transferhints.detector.SightseeingTransferHintDetector
import cyvatix.flights.search.transferhints.detector.TravelRestrictionsTransferHintDetector
import cyvatix.flights.search.transferhints.detector.VisaRequiredHintDetector
import cyvatix.flights.search.transferhints.detector.base.TaggedTransferHintDetector
import cyvatix.flights.search.transferhints.detector.base.TransferHintDetector

/**
 * The constructor parameters are not properties, so the detectors are reachable only through the
 * two lists below.
 */
class GetTransferHintsUseCase(
    airportChangingDetector: AirportChangingHintDetector,
    overnightTransferHintDetector: OvernightTransferHintDetector,
    recheckBaggageDetector: RecheckBaggageHintDetector,
    shortTransferHintDetector: ShortTransferHintDetector,
    sightseeingTransferHintDetector: SightseeingTransferHintDetector,
    visaRequiredDetector: VisaRequiredHintDetector,
    longTransferHintDetector: LongTransferHintDetector,
    travelRestrictionsTransferHintDetector: TravelRestrictionsTransferHintDetector,
) {

    /**
     * Internal, so only this module sees it; it keeps the six detectors in the order listed.
     */
    internal val dangerousTransferHintDetectors: List<TransferHintDetector> = listOf(
        visaRequiredDetector,
        travelRestrictionsTransferHintDetector,
        recheckBaggageDetector,
        airportChangingDetector,
        shortTransferHintDetector,
        overnightTransferHintDetector,
    )

    /**
     * Public; for this to compile, both detectors must be subtypes of TaggedTransferHintDetector.
     */
    val otherTransferHintDetectors: List<TaggedTransferHintDetector> = listOf(
        longTransferHintDetector,
        sightseeingTransferHintDetector,
    )
}
