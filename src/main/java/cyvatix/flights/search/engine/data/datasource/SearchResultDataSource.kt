/*
 * Contract for a store of search results keyed by SearchSign, with reads, writes, observation,
 * error posting and recycling of a single sign or of all signs.
 */
package cyvatix.flights.search.engine.data.datasource

import cyvatix.flights.search.engine.model.SearchSign
import cyvatix.flights.search.engine.model.result.SearchResult
import io.reactivex.Observable

interface SearchResultDataSource {

    fun get(sign: SearchSign): SearchResult

    fun set(sign: SearchSign, result: SearchResult)

    fun observe(sign: SearchSign): Observable<SearchResult>

    fun postError(sign: SearchSign, error: Throwable)

    fun recycle(sign: SearchSign)

    fun recycleAll()
}
