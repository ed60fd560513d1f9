/*
 * Merges hotel reviews and review highlights from two repositories into one ReviewsModel state on
 * reviewsModel. The subscription starts in init and is disposed with the component. The stream
 * starts with Loading, and an error from either source becomes Error.
 */
package com.calbelor.ui.screen.hotel.main.segment.reviews

import com.google.android.gms.measurement.internal.isBooking
import com.calbelor.ui.screen.hotel.repo.HotelRatingsRepository
import com.calbelor.ui.screen.hotel.repo.HotelReviewsRepository
import com.calbelor.ui.screen.hotel.repo.entity.HotelRatingsData
import com.calbelor.ui.screen.hotel.repo.entity.HotelReview
import com.calbelor.utils.CompositeDisposableComponent
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import timber.log.Timber

class ReviewsInteractor(
    val ratingsRepo: HotelRatingsRepository,
    val reviewsRepo: HotelReviewsRepository
) : CompositeDisposableComponent by CompositeDisposableComponent.Impl() {
    /**
     * Keeps the latest state and replays it to each new subscriber.
     */
    val reviewsModel: BehaviorRelay<ReviewsModel> = BehaviorRelay.create()

    init {
        observeReviews()
    }

    /**
     * combineLatest emits only once both repositories have emitted, so Loading stays until then.
     * After onErrorReturn emits Error the stream completes, and no further updates arrive.
     */
    fun observeReviews() {
        Observable.combineLatest<List<HotelReview>, List<HotelRatingsData.HotelReviewHighlight>, ReviewsModel>(
            // prefer reviews from booking gates when there are any
            reviewsRepo.hotelReviews.map { reviews ->
                reviews.filter { it.gate.isBooking }.takeIf(List<HotelReview>::isNotEmpty) ?: reviews
            },
            ratingsRepo.hotelRatings.map { ratings -> ratings.reviewsHighlights },
            { reviews, highlights ->
                val showAllReviewsButton = highlights.isNotEmpty() || reviews.size > 1
                // Reviews win over highlights. Example: 1 review and no highlights give
                // ReviewsLoaded with the button off; 0 reviews and 2 highlights give
                // ReviewsHighlightsLoaded with the button on.
                when {
                    reviews.isNotEmpty() -> ReviewsModel.ReviewsLoaded(reviews, showAllReviewsButton)
                    highlights.isNotEmpty() -> ReviewsModel.ReviewsHighlightsLoaded(highlights, showAllReviewsButton)
                    else -> ReviewsModel.Empty
                }
            })
            .onErrorReturn { ReviewsModel.Error }
            .startWith(ReviewsModel.Loading)
            .subscribe({ reviewsModel.accept(it) }, { Timber.w(it) })
            .keepUntilDestroy()
    }
}
