/*
 * Bundles a search's creation time, optional start and end times, per-request metadata and an
 * optional search id into one immutable value.
 */
package cyvatix.flights.search.engine.model

import cyvatix.flights.search.engine.model.request.RequestMeta
import cyvatix.search.shared.modelids.SearchId
import org.threeten.bp.LocalDateTime

data class SearchMeta(
    val createTimestamp: LocalDateTime,
    val startTimestamp: LocalDateTime? = null,
    val terminateTimestamp: LocalDateTime? = null,
    val requestsMeta: List<RequestMeta>,
    val searchId: SearchId? = null,
)
