/*
 * Turns a transfer tagged RESTRICTIONS_CONDITIONS into a hint naming the transfer city. The tag
 * check comes from the base class.
 */
package cyvatix.flights.search.transferhints.detector

import cyvatix.flights.search.engine.model.Flight
import cyvatix.flights.search.engine.model.Transfer
import cyvatix.flights.search.engine.model.tags.TransferTag
import cyvatix.flights.search.transferhints.detector.base.TaggedTransferHintDetector
import cyvatix.flights.search.transferhints.model.TransferHint

class TravelRestrictionsTransferHintDetector : TaggedTransferHintDetector(
    tag = TransferTag.RESTRICTIONS_CONDITIONS
) {
    override fun getHint(
        previousFlight: Flight,
        transfer: Transfer,
        nextFlight: Flight
    ): TransferHint {
        // The city is read from the transfer's destination. The visa detector reads the origin's
        // country instead.
        return TransferHint.TravelRestrictionsTransferHint(
            transferCity = transfer.destination.city
        )
    }
}
