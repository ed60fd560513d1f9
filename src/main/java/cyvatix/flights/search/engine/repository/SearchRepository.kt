package cyvatix.flights.search.engine.repository

import cyvatix.flights.search.engine.SearchStatus
import cyvatix.flights.search.engine.model.SearchSign
import cyvatix.flights.search.engine.model.request.SearchStartParams
import io.reactivex.Observable

/**
 * Life cycle of searches: create one for start params (it gets its own sign), start, cancel and
 * finally recycle it. Every sign-based call for an unknown sign throws.
 */
interface SearchRepository {
    fun create(startParams: SearchStartParams): SearchSign
    fun start(sign: SearchSign)
    fun cancel(sign: SearchSign)
    fun cancelAll()
    fun recycle(sign: SearchSign)
    fun recycleAll()
    fun getStatus(sign: SearchSign): SearchStatus
    fun getStartParams(sign: SearchSign): SearchStartParams
    fun observeStatus(sign: SearchSign): Observable<SearchStatus>
    fun observeSearchCreated(): Observable<SearchSign>
    fun observeSearchRecycled(): Observable<SearchSign>
}
