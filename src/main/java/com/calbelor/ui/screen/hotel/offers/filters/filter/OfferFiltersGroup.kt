package com.calbelor.ui.screen.hotel.offers.filters.filter

import com.calbelor.api.model.Proposal
import io.reactivex.Observable

/**
 * A set of offer filters shown together (meals, payment). An offer passes the group when no filter
 * of it is enabled or when it matches every enabled one.
 */
open class OfferFiltersGroup<T : OfferFilter>(val filters: List<T>) {

    /** Emits the group at once and again each time one of its filters is toggled. */
    fun observe(): Observable<OfferFiltersGroup<T>> =
        Observable.merge(filters.map { it.observe() }).map { this }.startWith(this)

    fun matches(proposal: Proposal): Boolean {
        val enabled = filters.filter { it.isEnabled() }
        return enabled.isEmpty() || matchesEnabled(proposal, enabled)
    }

    /** By default an offer must match every enabled filter. */
    protected open fun matchesEnabled(proposal: Proposal, enabled: List<T>): Boolean =
        enabled.all { it.matches(proposal) }
}
