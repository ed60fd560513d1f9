package cyvatix.flights.search.engine.repository

import cyvatix.flights.search.engine.model.SearchSign

/**
 * Remembers the sign of the search started last; get() throws while no search was started.
 */
interface LastStartedSearchSignRepository {
    fun get(): SearchSign
    fun getOrNull(): SearchSign?
    fun set(sign: SearchSign)
}
