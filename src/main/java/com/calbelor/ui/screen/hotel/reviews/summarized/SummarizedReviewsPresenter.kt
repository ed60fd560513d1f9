/*
 * Builds the summarized tab model from each hotelRatings emission on the io scheduler. It binds
 * the model on the ui scheduler until the view detaches. Errors are logged as warnings and end the
 * stream.
 */
package com.calbelor.ui.screen.hotel.reviews.summarized

import cyvatix.common.mvp.presenter.BasePresenter
import com.calbelor.ui.screen.hotel.repo.HotelRatingsRepository
import com.calbelor.ui.screen.hotel.reviews.ReviewsInitialData
import com.ixdelia.utils.rx.RxSchedulers
import timber.log.Timber

/**
 * Builds the summarized tab from the hotel ratings: the header, the visitors block when there is
 * visitor data, then the highlights. Opened from a highlight, the list starts at that highlight.
 */
class SummarizedReviewsPresenter(
    private val initialData: ReviewsInitialData,
    private val ratingsRepo: HotelRatingsRepository,
    private val rxSchedulers: RxSchedulers,
) : BasePresenter<SummarizedReviewsView>() {

    override fun attachView(view: SummarizedReviewsView) {
        super.attachView(view)

        // Each emission rebuilds the whole list, so the view always receives a complete model.
        ratingsRepo.hotelRatings
            .map { ratings ->
                val items = mutableListOf<SummarizedReviewsModel.Item>(SummarizedReviewsModel.Item.Header)
                ratings.visitorsData?.let { items += SummarizedReviewsModel.Item.Visitors(it) }
                ratings.reviewsHighlights.forEach { items += SummarizedReviewsModel.Item.ReviewHighlight(it) }
                // Positions follow the build order. With visitor data and highlights a, b and c,
                // opening from b gives 3 (header 0, visitors 1, a 2); without visitor data it
                // gives 2. If no highlight is equal, indexOfFirst returns -1, and takeIf turns
                // that into 0.
                val initialPosition = (initialData as? ReviewsInitialData.FromReviewHighlight)
                    ?.let { from ->
                        items.indexOfFirst {
                            it is SummarizedReviewsModel.Item.ReviewHighlight && it.reviewHighlight == from.item
                        }
                    }
                    ?.takeIf { it >= 0 }
                    ?: 0
                SummarizedReviewsModel(items, initialPosition)
            }
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.ui())
            .subscribeUntilDetach(onNext = view::bindTo, onError = Timber::w)
    }
}
