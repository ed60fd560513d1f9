/*
 * Reports a baggage-recheck hint through TransferHintDetector directly rather than the tagged base
 * class, because its test needs two tags.
 */
package cyvatix.flights.search.transferhints.detector

import cyvatix.flights.search.engine.model.Flight
import cyvatix.flights.search.engine.model.Transfer
import cyvatix.flights.search.engine.model.tags.TransferTag
import cyvatix.flights.search.transferhints.detector.base.TransferHintDetector
import cyvatix.flights.search.transferhints.model.TransferHint

class RecheckBaggageHintDetector : TransferHintDetector {

    override fun detect(
        previousFlight: Flight,
        transfer: Transfer,
        nextFlight: Flight
    ): TransferHint? = TransferHint.RecheckBaggageTransferHint.takeIf { detect(transfer) }

    /**
     * The test holds only with RECHECK_BAGGAGE and without AIRPORT_CHANGE. Tags {RECHECK_BAGGAGE,
     * AIRPORT_CHANGE} give false, so an airport change never also yields a recheck hint.
     */
    fun detect(transfer: Transfer): Boolean =
        TransferTag.RECHECK_BAGGAGE in transfer.tags && TransferTag.AIRPORT_CHANGE !in transfer.tags
}
