package com.calbelor.core.filters

import com.calbelor.sdk.model.GodHotel
import com.jakewharton.rxrelay2.BehaviorRelay

/**
 * Sort and filters of the current hotel search and the hotels they let through, in order. sort
 * and filters are null until the first results arrive.
 */
interface FiltersRepository {
    val sort: Sort?
    val filters: Filters?
    val filteredAndSortedHotelsStream: BehaviorRelay<List<GodHotel>>
    val priceFilterDataStream: BehaviorRelay<List<Double>>

    fun hasPreviousSearchFiltersSnapshot(): Boolean

    fun canFiltersBeRestoredFromPreviousSearchSnapshot(): Boolean

    fun restoreFiltersFromPreviousSearchSnapshot()

    fun removePreviousSearchFiltersSnapshot()
}
