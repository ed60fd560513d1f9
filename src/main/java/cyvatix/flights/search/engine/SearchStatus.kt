package cyvatix.flights.search.engine

import cyvatix.flights.search.engine.model.SearchMeta

sealed class SearchStatus(open val meta: SearchMeta?) {

    data class Created(override val meta: SearchMeta?) : SearchStatus(meta)
    data class LocallyStarted(override val meta: SearchMeta?) : SearchStatus(meta)
    /**
     * The constructor is protected and always passes null, so this status never carries meta.
     */
    class RemotelyStarted protected constructor() : SearchStatus(null)
    /**
     * The only status whose meta is non-nullable.
     */
    data class ResultReceived(override val meta: SearchMeta) : SearchStatus(meta)
    data class Finished(override val meta: SearchMeta?) : SearchStatus(meta)
    data class Cancelled(override val meta: SearchMeta?) : SearchStatus(meta)
    data class Error(
        val error: SearchError?,
        override val meta: SearchMeta?
    ) : SearchStatus(meta)
}
