/*
 * Turns the shared rating filter and the search stream into view models, and writes slider changes
 * back into the filter. viewModel merges a relay of forced re-emissions with a combined stream
 * that rebuilds the model whenever the filter or the search stream emits. changeMinRating writes
 * new params. When the value equals the current one, it first pushes a fresh model through the
 * relay.
 */
package com.calbelor.ui.screen.filters.rating

import cyvatix.common.filters.base.Filter

import com.calbelor.core.filters.Filters
import com.calbelor.core.filters.filter.RatingFilter
import com.calbelor.sdk.SearchRepository
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable

open class RatingFilterInteractor(
    filters: Filters,
    private val searchRepository: SearchRepository
) : RatingFilterContract.Interactor {

    private val ratingFilter = filters.ratingFilter
    private val viewModelRelay = PublishRelay.create<RatingFilterViewModel>()

    override fun viewModel(): Observable<RatingFilterViewModel> {
        val notInitializedModel = RatingFilterViewModel.NotInitialized

        return viewModelRelay
            .mergeWith(
                Observable.combineLatest(
                    ratingFilter.stream,
                    searchRepository.getSearchStream(),
                    { filter, _ ->
                        if (filter.state == Filter.State.AVAILABLE) {
                            createInitializedViewModel()
                        } else {
                            notInitializedModel
                        }
                    }
                )
            )
    }

    override fun changeMinRating(rating: Int) {
        // Re-emit the current state when the value is unchanged so the view gets reset
        if (checkNotNull(ratingFilter.params).minRating == rating) {
            viewModelRelay.accept(createInitializedViewModel())
        }
        ratingFilter.params = RatingFilter.Params(rating)
    }

    override fun resetRatingFilter() {
        ratingFilter.reset()
    }

    /**
     * Reads the filter's params at call time and throws IllegalStateException if they are null.
     */
    fun createInitializedViewModel() = RatingFilterViewModel.Initialized(
        isEnabled = ratingFilter.isEnabled,
        minRating = checkNotNull(ratingFilter.params).minRating
    )
}
