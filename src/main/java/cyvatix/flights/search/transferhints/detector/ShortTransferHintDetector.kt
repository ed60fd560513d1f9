/*
 * Maps a transfer tagged SHORT to the single ShortTransferHint object, with the tag test done by
 * the base class. ConvenientTransferDetector uses its boolean check to mark a stop as
 * uncomfortable.
 */
package cyvatix.flights.search.transferhints.detector

import cyvatix.flights.search.engine.model.Flight
import cyvatix.flights.search.engine.model.Transfer
import cyvatix.flights.search.engine.model.tags.TransferTag
import cyvatix.flights.search.transferhints.detector.base.TaggedTransferHintDetector
import cyvatix.flights.search.transferhints.model.TransferHint

class ShortTransferHintDetector : TaggedTransferHintDetector(TransferTag.SHORT) {

    override fun getHint(
        previousFlight: Flight,
        transfer: Transfer,
        nextFlight: Flight
    ): TransferHint {
        return TransferHint.ShortTransferHint
    }
}
