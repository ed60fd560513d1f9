/*
 * Implements FilteredSearchResultRepository by forwarding every call unchanged to the injected
 * SearchResultDataSource, with no caching, mapping or checks of its own. Unknown signs, posted
 * errors and recycling therefore behave exactly as that data source defines them. The same sign
 * must be used across set, observe and recycle, because the data source keys all of its state by
 * that sign.
 */
package cyvatix.flights.search.engine.data.internal.repository

import cyvatix.flights.search.engine.data.datasource.SearchResultDataSource
import cyvatix.flights.search.engine.model.SearchSign
import cyvatix.flights.search.engine.model.result.SearchResult
import cyvatix.flights.search.engine.repository.FilteredSearchResultRepository
import io.reactivex.Observable

internal class FilteredSearchResultRepositoryImpl(
    private val searchResultDataSource: SearchResultDataSource
) : FilteredSearchResultRepository {

    override fun get(sign: SearchSign): SearchResult {
        return searchResultDataSource.get(sign)
    }

    override fun observe(sign: SearchSign): Observable<SearchResult> {
        return searchResultDataSource.observe(sign)
    }

    override fun postError(sign: SearchSign, e: Throwable) {
        // Returning the Unit result of a Unit call is the same as calling it.
        return searchResultDataSource.postError(sign, e)
    }

    override fun recycle(sign: SearchSign) {
        searchResultDataSource.recycle(sign)
    }

    override fun recycleAll() {
        searchResultDataSource.recycleAll()
    }

    override fun set(sign: SearchSign, result: SearchResult) {
        searchResultDataSource.set(sign, result)
    }
}
