/*
 * Maps a transfer tagged LONG to the single LongTransferHint object, with the tag test done by the
 * base class. ConvenientTransferDetector also calls its boolean check to deny a comfortable stop.
 */
package cyvatix.flights.search.transferhints.detector

import cyvatix.flights.search.engine.model.Flight
import cyvatix.flights.search.engine.model.Transfer
import cyvatix.flights.search.engine.model.tags.TransferTag
import cyvatix.flights.search.transferhints.detector.base.TaggedTransferHintDetector
import cyvatix.flights.search.transferhints.model.TransferHint

class LongTransferHintDetector : TaggedTransferHintDetector(TransferTag.LONG) {

    override fun getHint(
        previousFlight: Flight,
        transfer: Transfer,
        nextFlight: Flight
    ): TransferHint {
        return TransferHint.LongTransferHint
    }
}
