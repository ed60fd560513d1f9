/*
 * Appends each source transfer tag not already in the receiver, including repeats within source,
 * and reports no changes.
 */
package cyvatix.flights.search.engine.processing.internal.merger

import cyvatix.flights.search.engine.model.result.diff.CollectionDiff
import cyvatix.flights.search.engine.model.tags.TransferTag

internal fun MutableList<TransferTag>.mergeWith(source: List<TransferTag>): CollectionDiff<TransferTag>? {
    source.forEach { transfer ->
        if (!contains(transfer)) {
            add(transfer)
        }
    }
    return null
}
