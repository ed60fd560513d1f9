/*
 * Mutable form of Transfer: its duration and both airports can be reassigned, and its tag list can
 * be edited in place.
 */
package cyvatix.flights.search.engine.processing.internal.model

import cyvatix.flights.search.engine.model.Transfer
import cyvatix.flights.search.engine.model.tags.TransferTag
import cyvatix.shared.places.Airport
import org.threeten.bp.Duration

internal data class MutableTransfer(
    override val tags: MutableList<TransferTag>,
    override var duration: Duration,
    override var origin: Airport,
    override var destination: Airport
) : Transfer()
