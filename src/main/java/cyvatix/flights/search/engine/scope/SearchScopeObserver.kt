package cyvatix.flights.search.engine.scope

import cyvatix.flights.search.engine.model.SearchSign
import io.reactivex.Completable

/**
 * Is told about every search from its creation until it is recycled. The Completable returned
 * on creation runs for the life of the search and is disposed when the search is recycled.
 */
interface SearchScopeObserver {
    fun onSearchCreated(searchSign: SearchSign): Completable
    fun onSearchRecycled(searchSign: SearchSign)
}
