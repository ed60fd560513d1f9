package cyvatix.flights.search.engine.repository

import cyvatix.flights.search.engine.model.SearchSign
import cyvatix.flights.search.engine.model.result.SearchResult
import io.reactivex.Observable

/**
 * Raw (not filtered) results of the searches, one per sign.
 */
interface SearchResultRepository {
    fun get(sign: SearchSign): SearchResult
    fun observe(sign: SearchSign): Observable<SearchResult>
    fun recycle(sign: SearchSign)
    fun recycleAll()
}
