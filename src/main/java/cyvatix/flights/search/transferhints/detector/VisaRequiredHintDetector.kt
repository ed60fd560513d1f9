/*
 * Turns a transfer tagged VISA_REQUIRED into a hint naming a country, with the tag test done by
 * the base class.
 */
package cyvatix.flights.search.transferhints.detector

import cyvatix.flights.search.engine.model.Flight
import cyvatix.flights.search.engine.model.Transfer
import cyvatix.flights.search.engine.model.tags.TransferTag
import cyvatix.flights.search.transferhints.detector.base.TaggedTransferHintDetector
import cyvatix.flights.search.transferhints.model.TransferHint

class VisaRequiredHintDetector : TaggedTransferHintDetector(TransferTag.VISA_REQUIRED) {

    override fun getHint(
        previousFlight: Flight,
        transfer: Transfer,
        nextFlight: Flight
    ): TransferHint {
        // The country comes from the transfer's origin city.
        return TransferHint.VisaRequiredTransferHint(transfer.origin.city.country)
    }
}
