/*
 * Turns the reviews-count filter and the search state into slider view models, and writes slider
 * results back as filter params. viewModel() merges two sources: tracking models pushed while the
 * slider moves, and models derived from the filter stream while the filter is available. Slider
 * positions arrive as fractions of the available range. toReviewsCountRange scales them to whole
 * review counts, and it needs availableReviewsCountRange to be set.
 */
package com.calbelor.ui.screen.filters.reviewscount

import cyvatix.common.filters.base.Filter
import cyvatix.common.util.SerializableRange
import com.google.android.gms.ads.nativead.round
import com.calbelor.core.filters.Filters
import com.calbelor.core.filters.filter.ReviewsCountFilter
import com.calbelor.sdk.SearchRepository
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import java.math.RoundingMode
import kotlin.ranges.ClosedFloatingPointRange
import kotlin.ranges.ClosedRange
import kotlin.ranges.IntRange

class ReviewsCountFilterInteractor(
    filters: Filters,
    private val searchRepository: SearchRepository,
) : ReviewsCountFilterContract.Interactor {

    /**
     * This is a publish relay, so tracking models reach only current subscribers and none is
     * replayed on subscribe.
     */
    private val viewModelRelay: PublishRelay<ReviewsCountFilterViewModel> = PublishRelay.create()

    val reviewsCountFilter: ReviewsCountFilter = filters.reviewsCountFilter

    override fun viewModel(): Observable<ReviewsCountFilterViewModel> =
        viewModelRelay
            .mergeWith(
                Observable.combineLatest(
                    reviewsCountFilter.stream,
                    searchRepository.searchStream,
                    ReviewsCountFilterCombiner()
                )
                    .distinctUntilChanged()
                    .switchMap { state ->
                        if (state == Filter.State.AVAILABLE) {
                            // Each change of the combined state drops the previous inner stream.
                            // While the state is AVAILABLE, every filter emission is mapped to a
                            // view model.
                            reviewsCountFilter.stream.map(ViewModelMapper(this))
                        } else {
                            // In any other state, one NotInitialized model is emitted, carrying
                            // the fixed stub range instead of the filter's available range.
                            Observable.just(
                                ReviewsCountFilterViewModel.NotInitialized(
                                    trackingModel = ReviewsCountFilterViewModel.TrackingModel(
                                        reviewsCountRange = STUB_REVIEWS_COUNT_RANGE
                                    )
                                )
                            )
                        }
                    }
            )

    /**
     * This only emits a tracking model and leaves the filter params unchanged; changeSliderRange
     * is what updates them.
     */
    override fun changeSliderRangeTracking(range: ClosedFloatingPointRange<Double>) {
        viewModelRelay.accept(
            ReviewsCountFilterViewModel.TrackingModel(
                reviewsCountRange = range.toReviewsCountRange()
            )
        )
    }

    override fun changeSliderRange(range: ClosedFloatingPointRange<Double>) {
        // first..last builds an IntRange, so the cast holds; its end points replace the filter's
        // previous range as new params.
        val reviewsCountRange = range.toReviewsCountRange() as IntRange
        reviewsCountFilter.params = ReviewsCountFilter.Params(
            SerializableRange(reviewsCountRange.start, reviewsCountRange.endInclusive)
        )
    }

    override fun reset() {
        reviewsCountFilter.reset()
    }

    /**
     * Rounds d with the given mode, then clamps it into bounds, so a value that rounds past either
     * end of the available range falls back to that end.
     */
    private fun roundAccordingToBounds(
        d: Double,
        bounds: IntRange,
        roundingMode: RoundingMode
    ): Int =
        d.round(0, roundingMode).toInt()
            .coerceAtLeast(bounds.first)
            .coerceAtMost(bounds.last)

    /**
     * Example: an available range of 10..110 gives delta 100. A slider range of 0.253..0.5 gives
     * 35.3, floored to 35, and 60.0, ceiled to 60, so the result is 35..60. Flooring the start and
     * ceiling the end widens the range outward instead of narrowing it.
     */
    private fun ClosedFloatingPointRange<Double>.toReviewsCountRange(): ClosedRange<Int> {
        // Throws IllegalStateException while the filter has no available range.
        val reviewsCountRange = checkNotNull(reviewsCountFilter.availableReviewsCountRange)
        val delta = reviewsCountRange.last - reviewsCountRange.first
        val first = roundAccordingToBounds(
            start * delta + reviewsCountRange.first,
            reviewsCountRange,
            RoundingMode.FLOOR
        )
        val last = roundAccordingToBounds(
            endInclusive * delta + reviewsCountRange.first,
            reviewsCountRange,
            RoundingMode.CEILING
        )

        return first..last
    }

    companion object {
        @Suppress("MagicNumber")
        private val STUB_REVIEWS_COUNT_RANGE = 0..1000
    }
}
