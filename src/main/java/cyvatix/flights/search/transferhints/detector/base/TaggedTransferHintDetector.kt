/*
 * Base class for detectors that fire on a single TransferTag. Subclasses supply the hint, and this
 * class returns it only when the transfer carries the tag.
 */
package cyvatix.flights.search.transferhints.detector.base

import cyvatix.flights.search.engine.model.Flight
import cyvatix.flights.search.engine.model.Transfer
import cyvatix.flights.search.engine.model.tags.TransferTag
import cyvatix.flights.search.transferhints.model.TransferHint

abstract class TaggedTransferHintDetector(
    val tag: TransferTag
) : TransferHintDetector {

    override fun detect(
        previousFlight: Flight,
        transfer: Transfer,
        nextFlight: Flight
    ): TransferHint? {
        // getHint runs before the tag test, so the hint is built even for an untagged transfer and
        // then dropped as null. Subclass hint builders must therefore not fail on untagged
        // transfers.
        return getHint(previousFlight, transfer, nextFlight).takeIf { detect(transfer) }
    }

    /**
     * This overload is open so a subclass may change the test. ConvenientTransferDetector calls it
     * directly, without any flights.
     */
    open fun detect(transfer: Transfer): Boolean {
        return tag in transfer.tags
    }

    abstract fun getHint(
        previousFlight: Flight,
        transfer: Transfer,
        nextFlight: Flight
    ): TransferHint
}
