/*
 * Builds the Layover that the layover checkers read, from a new-engine transfer and the flights on
 * either side of it.
 */
package cyvatix.flights.search.legacymigrationutils.mapper

import cyvatix.flights.search.engine.model.Flight
import cyvatix.flights.search.engine.model.Transfer
import cyvatix.flights.search.layovers.Layover
import cyvatix.flights.search.transferhints.detector.RecheckBaggageHintDetector
import cyvatix.flights.search.transferhints.detector.VisaRequiredHintDetector

/**
 * A new-engine transfer as an old-engine layover between the flights around it.
 */
class LegacyTransferMapper(
    private val visaRequiredHintDetector: VisaRequiredHintDetector,
    private val recheckBaggageHintDetector: RecheckBaggageHintDetector,
) {
    /**
     * Times come from the flights, not the transfer: arrival is when the previous flight lands,
     * departure when the next one leaves. The country is the arrival airport's, arrival and
     * departure codes differ when the airport changes, which AirportChangeLayoverChecker compares,
     * and the visa and baggage recheck flags come from the hint detectors.
     */
    operator fun invoke(previousFlight: Flight, transfer: Transfer, nextFlight: Flight): Layover =
        Layover(
            arrivalIata = transfer.origin.code.code,
            arrivalDateTime = previousFlight.arrivalDateTime.toLocalDateTime(),
            departureIata = transfer.destination.code.code,
            departureDateTime = nextFlight.departureDateTime.toLocalDateTime(),
            countryCode = transfer.origin.city.country.code.code,
            isVisaRequired = visaRequiredHintDetector.detect(transfer),
            isBaggageRecheck = recheckBaggageHintDetector.detect(transfer),
            tags = transfer.tags,
        )
}
