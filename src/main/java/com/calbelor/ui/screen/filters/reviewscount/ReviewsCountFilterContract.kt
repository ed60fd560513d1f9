/*
 * Defines how the reviews-count filter row and its logic talk to each other. The view exposes
 * slider and reset-tag event streams and binds view models. The interactor supplies those models
 * and accepts the matching range changes and resets.
 */
package com.calbelor.ui.screen.filters.reviewscount

import cyvatix.common.mvp.MvpView
import com.calbelor.ui.screen.filters.FiltersItemModel
import com.calbelor.ui.view.recycler.ItemView
import io.reactivex.Observable
import kotlin.ranges.ClosedFloatingPointRange

interface ReviewsCountFilterContract {

    interface View : MvpView, ItemView<FiltersItemModel.ReviewsCountFilter> {
        fun bindTo(model: ReviewsCountFilterViewModel)
        fun sliderRangeChangesTracking(): Observable<ClosedFloatingPointRange<Double>>
        fun sliderRangeChanges(): Observable<ClosedFloatingPointRange<Double>>
        fun filterTagClicks(): Observable<Unit>
    }

    interface Interactor {
        fun viewModel(): Observable<ReviewsCountFilterViewModel>
        /**
         * Tracking ranges pair with changeSliderRangeTracking, and applied ranges pair with
         * changeSliderRange.
         */
        fun changeSliderRangeTracking(range: ClosedFloatingPointRange<Double>)
        fun changeSliderRange(range: ClosedFloatingPointRange<Double>)
        fun reset()
    }
}
