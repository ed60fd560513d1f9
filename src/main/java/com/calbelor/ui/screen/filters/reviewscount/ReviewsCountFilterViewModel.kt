/*
 * Represents the reviews-count filter state as a sealed set of tracking, configured and
 * not-yet-initialized cases.
 */
package com.calbelor.ui.screen.filters.reviewscount

sealed class ReviewsCountFilterViewModel {
    data class TrackingModel(
        val reviewsCountRange: ClosedRange<Int>
    ) : ReviewsCountFilterViewModel()

    /**
     * Both trackingModel and sliderRange are nullable, so either may be absent even when the
     * filter is enabled.
     */
    data class FilterModel(
        val isEnabled: Boolean,
        val trackingModel: TrackingModel?,
        val sliderRange: ClosedFloatingPointRange<Double>?,
    ) : ReviewsCountFilterViewModel()

    data class NotInitialized(
        val trackingModel: TrackingModel?,
    ) : ReviewsCountFilterViewModel()
}
