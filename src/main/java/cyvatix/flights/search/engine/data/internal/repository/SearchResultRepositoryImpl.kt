/*
 * Passes each call straight to the data source, so reads, live updates and recycling all act on
 * the one store of results keyed by search sign.
 */
package cyvatix.flights.search.engine.data.internal.repository

import cyvatix.flights.search.engine.data.datasource.SearchResultDataSource
import cyvatix.flights.search.engine.model.SearchSign
import cyvatix.flights.search.engine.model.result.SearchResult
import cyvatix.flights.search.engine.repository.SearchResultRepository
import io.reactivex.Observable

/**
 * Reads the results the search repository writes into the same (clean) data source.
 */
internal class SearchResultRepositoryImpl(
    private val searchResultDataSource: SearchResultDataSource
) : SearchResultRepository {

    override fun get(sign: SearchSign): SearchResult = searchResultDataSource.get(sign)

    /**
     * Returns the data source's stream as is; this class adds no caching or threading of its own.
     */
    override fun observe(sign: SearchSign): Observable<SearchResult> = searchResultDataSource.observe(sign)

    override fun recycle(sign: SearchSign) {
        searchResultDataSource.recycle(sign)
    }

    /**
     * Clears the results of every search at once, not only the finished ones.
     */
    override fun recycleAll() {
        searchResultDataSource.recycleAll()
    }
}
