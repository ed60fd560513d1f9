/*
 * Models the lifecycle states of a search as a sealed hierarchy in which every state carries the
 * search's metadata.
 */
package cyvatix.flights.search.engine

import cyvatix.flights.search.engine.model.SearchMeta

/**
 * meta is open so each data subclass can redeclare it as its own constructor property, which makes
 * it part of equals, hashCode and copy.
 */
sealed class SearchStatus(open val meta: SearchMeta) {

    data class Created(override val meta: SearchMeta) : SearchStatus(meta)
    data class LocallyStarted(override val meta: SearchMeta) : SearchStatus(meta)
    /**
     * The server has accepted the search.
     */
    data class RemotelyStarted(override val meta: SearchMeta) : SearchStatus(meta)
    data class ResultReceived(override val meta: SearchMeta) : SearchStatus(meta)
    data class Finished(override val meta: SearchMeta) : SearchStatus(meta)
    data class Cancelled(override val meta: SearchMeta) : SearchStatus(meta)
    /**
     * This is the only state holding data beyond meta: the SearchError that ended the search.
     */
    data class Error(
        val error: SearchError,
        override val meta: SearchMeta
    ) : SearchStatus(meta)
}
