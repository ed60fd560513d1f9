package cyvatix.flights.search.engine.repository

import cyvatix.flights.search.engine.model.SearchSign
import cyvatix.flights.search.engine.model.result.SearchResult
import io.reactivex.Observable

/**
 * Every operation except recycleAll is scoped to a single search sign.
 */
interface FilteredSearchResultRepository {
    fun set(sign: SearchSign, result: SearchResult)
    fun recycle(sign: SearchSign)
    fun recycleAll()
    fun get(sign: SearchSign): SearchResult
    fun observe(sign: SearchSign): Observable<SearchResult>
    fun postError(sign: SearchSign, e: Throwable)
}
