package cyvatix.flights.search.filters.data

import cyvatix.flights.search.filters.domain.filters.base.HeadFilter
import io.reactivex.Observable

/**
 * The filters of the current search, in the metropolitan (whole city) or one-airport variant
 * depending on the metropolis flag.
 */
interface FiltersRepository {
    /**
     * Throws while no filters are built.
     */
    fun get(): HeadFilter<*>
    fun getOrNull(): HeadFilter<*>?
    fun getTicketsCount(): Int
    fun isMetropolis(): Boolean
    fun isOneAirportResultsEmpty(): Boolean
    /**
     * Tells observers that the current head filter was rebuilt or switched.
     */
    fun notifyHeadFilterChanged()
    fun observe(): Observable<HeadFilter<*>>
}
