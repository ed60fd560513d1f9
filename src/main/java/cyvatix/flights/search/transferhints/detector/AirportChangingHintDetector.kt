/*
 * Turns a transfer tagged AIRPORT_CHANGE into a hint that carries the vehicles of the flights
 * before and after it. The tag test lives in TaggedTransferHintDetector, so this class only builds
 * the hint.
 */
package cyvatix.flights.search.transferhints.detector

import cyvatix.flights.search.engine.model.Flight
import cyvatix.flights.search.engine.model.Transfer
import cyvatix.flights.search.engine.model.tags.TransferTag
import cyvatix.flights.search.transferhints.detector.base.TaggedTransferHintDetector
import cyvatix.flights.search.transferhints.model.TransferHint

class AirportChangingHintDetector : TaggedTransferHintDetector(TransferTag.AIRPORT_CHANGE) {

    override fun getHint(
        previousFlight: Flight,
        transfer: Transfer,
        nextFlight: Flight
    ): TransferHint {
        return TransferHint.AirportChangingTransferHint(
            previousVehicle = previousFlight.vehicle,
            nextVehicle = nextFlight.vehicle
        )
    }
}
