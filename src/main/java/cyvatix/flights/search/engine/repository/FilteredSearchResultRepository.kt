package cyvatix.flights.search.engine.repository

import cyvatix.flights.search.engine.model.result.SearchResult
import io.reactivex.Observable

/**
 * Every operation except recycleAll is scoped to a single searchId.
 */
interface FilteredSearchResultRepository {
    fun set(searchId: String, result: SearchResult)
    fun recycle(searchId: String)
    fun recycleAll()
    fun get(searchId: String): SearchResult
    fun observe(searchId: String): Observable<SearchResult>
    fun postError(searchId: String, throwable: Throwable)
}
