/*
 * Maps a transfer tagged SIGHTSEEING to the single SightseeingTransferHint object, with the tag
 * test done by the base class. Unlike the short, long and overnight detectors,
 * ConvenientTransferDetector does not consult it.
 */
package cyvatix.flights.search.transferhints.detector

import cyvatix.flights.search.engine.model.Flight
import cyvatix.flights.search.engine.model.Transfer
import cyvatix.flights.search.engine.model.tags.TransferTag
import cyvatix.flights.search.transferhints.detector.base.TaggedTransferHintDetector
import cyvatix.flights.search.transferhints.model.TransferHint

class SightseeingTransferHintDetector : TaggedTransferHintDetector(TransferTag.SIGHTSEEING) {

    override fun getHint(
        previousFlight: Flight,
        transfer: Transfer,
        nextFlight: Flight
    ): TransferHint {
        return TransferHint.SightseeingTransferHint
    }
}
