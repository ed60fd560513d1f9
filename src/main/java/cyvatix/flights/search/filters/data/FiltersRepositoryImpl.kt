/*
 * Holds the current filters kit and hands out its head filter and ticket count. The metropolitan
 * or the one-airport variant is chosen by the isMetropolisAtomic flag. Changes are broadcast only
 * when notifyHeadFilterChanged runs, which pushes the current head filter into a BehaviorRelay
 * that observe exposes.
 */
package cyvatix.flights.search.filters.data

import cyvatix.flights.search.filters.data.model.FiltersKit
import cyvatix.flights.search.filters.domain.filters.base.HeadFilter

import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Observable

import java.util.concurrent.atomic.AtomicBoolean

class FiltersRepositoryImpl : FiltersRepository {

    /**
     * Set by CreateAndSaveFiltersUseCaseImpl together with isMetropolisAtomic.
     */
    var filtersKit: FiltersKit? = null
    val isMetropolisAtomic = AtomicBoolean(false)

    private val headFilterRelay = BehaviorRelay.create<HeadFilter<*>>()

    /**
     * Throws IllegalArgumentException while filtersKit is null; getOrNull returns null instead.
     */
    override fun get(): HeadFilter<*> = requireNotNull(getOrNull())

    override fun getOrNull(): HeadFilter<*>? {
        val filtersKit = filtersKit ?: return null
        return if (isMetropolis()) filtersKit.metropolitanHeadFilter
        else filtersKit.oneAirportHeadFilter
    }

    override fun getTicketsCount(): Int {
        val filtersKit = filtersKit ?: return 0
        return if (isMetropolis()) filtersKit.metropolitanTicketsCount
        else filtersKit.oneAirportTicketsCount
    }

    override fun isMetropolis(): Boolean = isMetropolisAtomic.get()

    override fun isOneAirportResultsEmpty(): Boolean = filtersKit?.isOneAirportResultsEmpty ?: false

    override fun notifyHeadFilterChanged() = headFilterRelay.accept(get())

    /**
     * Subscribers get the latest pushed head filter at once, or nothing until the first notify.
     */
    override fun observe(): Observable<HeadFilter<*>> = headFilterRelay
}
