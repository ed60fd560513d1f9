package cyvatix.flights.search.engine.model

import cyvatix.flights.search.engine.model.tags.TransferTag
import cyvatix.shared.places.Airport
import org.threeten.bp.Duration

/**
 * A layover between two flights of one segment: arrival airport of the earlier flight (origin),
 * departure airport of the next one (destination) and the time spent between them.
 */
abstract class Transfer {
    abstract val tags: List<TransferTag>
    abstract val duration: Duration
    abstract val origin: Airport
    abstract val destination: Airport
}
