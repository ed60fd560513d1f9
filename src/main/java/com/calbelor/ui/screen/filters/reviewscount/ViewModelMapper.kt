package com.calbelor.ui.screen.filters.reviewscount

import cyvatix.common.filters.base.FilterWithParams
import io.reactivex.functions.Function

/**
 * The reviews-count row of an available filter: the chosen range (the whole available range while
 * unset) and the slider thumbs as fractions of the available range.
 */
class ViewModelMapper(
    private val interactor: ReviewsCountFilterInteractor
) : Function<FilterWithParams<*, *>, ReviewsCountFilterViewModel> {

    override fun apply(filter: FilterWithParams<*, *>): ReviewsCountFilterViewModel {
        val reviewsCountFilter = interactor.reviewsCountFilter
        val available = checkNotNull(reviewsCountFilter.availableReviewsCountRange)
        val chosen: ClosedRange<Int> = reviewsCountFilter.params?.reviewsCountRange ?: available
        val delta = (available.last - available.first).toDouble()
        val sliderRange = if (delta > 0) {
            ((chosen.start - available.first) / delta)..((chosen.endInclusive - available.first) / delta)
        } else {
            0.0..1.0
        }
        return ReviewsCountFilterViewModel.FilterModel(
            isEnabled = reviewsCountFilter.isEnabled,
            trackingModel = ReviewsCountFilterViewModel.TrackingModel(chosen.start..chosen.endInclusive),
            sliderRange = sliderRange
        )
    }
}
