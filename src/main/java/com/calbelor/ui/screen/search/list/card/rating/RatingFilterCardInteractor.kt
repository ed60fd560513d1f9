/*
 * Caps the minimum rating chosen on the results card at the best rating among the current filtered
 * hotels. When it lowers the value, it publishes an Adjustment before passing the capped value to
 * the inherited rating logic.
 */
package com.calbelor.ui.screen.search.list.card.rating

import com.calbelor.core.filters.Filters
import com.calbelor.core.filters.FiltersRepository
import com.calbelor.sdk.SearchRepository
import com.calbelor.ui.screen.filters.rating.RatingFilterInteractor
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable

class RatingFilterCardInteractor(
    repository: SearchRepository,
    private val filtersRepository: FiltersRepository,
    filters: Filters
) : RatingFilterInteractor(
    filters,
    repository
), RatingFilterCardContract.Interactor {

    data class Adjustment(val rating: Int)

    /**
     * This relay does not replay, so an adjustment published while nothing subscribes is dropped.
     */
    private val adjustmentsStream = PublishRelay.create<Adjustment>()

    override fun changeMinRating(rating: Int) {
        val filteredAndSortedHotels = filtersRepository.filteredAndSortedHotelsStream.value
        /**
         * For example, a request for 4 with hotels rated 2 and 3 publishes Adjustment(3) and
         * applies 3. A null or empty list passes the request on unchanged.
         */
        if (filteredAndSortedHotels != null &&
            filteredAndSortedHotels.isNotEmpty() &&
            filteredAndSortedHotels.none { it.hotel.rating >= rating }
        ) {
            // No hotel reaches the requested rating, so fall back to the best one available
            val filteredRating = filteredAndSortedHotels.maxByOrNull { it.hotel.rating }?.hotel?.rating ?: 0
            adjustmentsStream.accept(Adjustment(filteredRating))
            super.changeMinRating(filteredRating)
        } else {
            super.changeMinRating(rating)
        }
    }

    override fun observeAdjustments(): Observable<Adjustment> {
        return adjustmentsStream
    }
}
