package cyvatix.flights.search.transferhints.detector.base

import cyvatix.flights.search.engine.model.Flight
import cyvatix.flights.search.engine.model.Transfer
import cyvatix.flights.search.transferhints.model.TransferHint

/**
 * Tells what a layover between two flights is worth warning about; null when nothing.
 */
interface TransferHintDetector {
    fun detect(previousFlight: Flight, transfer: Transfer, nextFlight: Flight): TransferHint?
}
