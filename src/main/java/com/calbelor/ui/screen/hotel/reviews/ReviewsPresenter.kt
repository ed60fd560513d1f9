/*
 * Builds the reviews screen model from the latest hotel reviews and ratings and binds it to the
 * view on the UI scheduler, while tab switches made by tapping are sent to analytics. Both
 * subscriptions are created in attachView and last until the view detaches. attachView also marks
 * reviews as viewed in the shared analytics data. Which tabs appear depends on which sources have
 * content, and the default tab depends on how the screen was opened.
 */
package com.calbelor.ui.screen.hotel.reviews

import cyvatix.common.mvp.presenter.BasePresenter

import com.calbelor.ui.screen.hotel.analytics.HotelAnalyticsData
import com.calbelor.ui.screen.hotel.repo.HotelRatingsRepository
import com.calbelor.ui.screen.hotel.repo.HotelReviewsRepository
import com.calbelor.ui.screen.hotel.reviews.ReviewsInitialData.FromAllReviewsButton
import com.calbelor.ui.screen.hotel.reviews.ReviewsInitialData.FromReview
import com.calbelor.ui.screen.hotel.reviews.ReviewsInitialData.FromReviewHighlight
import com.calbelor.ui.screen.hotel.reviews.ReviewsModel.ReviewTab
import com.calbelor.ui.screen.hotel.reviews.ReviewsModel.ReviewTab.DETAILED
import com.calbelor.ui.screen.hotel.reviews.ReviewsModel.ReviewTab.SUMMARIZED
import com.ixdelia.utils.rx.RxSchedulers

import io.reactivex.rxkotlin.Observables

import timber.log.Timber

class ReviewsPresenter(
    private val initialData: ReviewsInitialData,
    private val ratingsRepo: HotelRatingsRepository,
    private val reviewsRepo: HotelReviewsRepository,
    private val analyticsData: HotelAnalyticsData,
    private val rxSchedulers: RxSchedulers
) : BasePresenter<ReviewsView>() {
    /**
     * Subscriptions made here are bound to this view through subscribeUntilDetach, so each attach
     * sets up a fresh pair.
     */
    override fun attachView(view: ReviewsView) {
        super.attachView(view)

        // reviews
        val reviewsObservable = reviewsRepo.hotelReviews
        // ratings
        val ratingsObservable = ratingsRepo.hotelRatings.skip(1)

        // combineLatest emits only after both streams have produced a value. Because the ratings
        // stream drops its first emission, nothing is bound until ratings emit at least twice.
        // After that, every new reviews or ratings value rebuilds the model.
        Observables.combineLatest(reviewsObservable, ratingsObservable)
            // map
            .map { pair ->
                val reviews = pair.first
                val ratings = pair.second
                val detailedReviewsIsEmpty = reviews.isEmpty()
                val summarizedReviewsIsEmpty = ratings.reviewsHighlights.isEmpty()
                // SUMMARIZED always comes before DETAILED. For example, highlights present and
                // reviews empty give [SUMMARIZED], and both present give [SUMMARIZED, DETAILED].
                val tabs = arrayListOf<ReviewTab>().apply {
                    if (!summarizedReviewsIsEmpty)
                        add(SUMMARIZED)
                    if (!detailedReviewsIsEmpty) {
                        add(DETAILED)
                    }
                }
                // FromReview and FromReviewHighlight force their own tab whatever the tab list
                // holds. FromAllReviewsButton takes the first available tab, so SUMMARIZED wins
                // when both sources have content.
                val defaultTab = when (initialData) {
                    is FromReview -> DETAILED
                    is FromReviewHighlight -> SUMMARIZED
                    is FromAllReviewsButton -> tabs.first()
                }
                ReviewsModel(tabs, defaultTab)
            }
            // common work schedulers
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.ui())
            .subscribeUntilDetach(
                { model ->
                    // ui updating
                    view.bindTo(model)
                },
                Timber::w
            )

        // switch state analytics
        view.tabsSwitching()
            .filter { it.cause is TabSwitchingCause.Tap }
            .subscribeOn(rxSchedulers.io())
            .subscribeUntilDetach(
                { state ->
                    // state analytics
                    when (state.currentTab) {
                        // Only taps reach this point, because the filter above drops every other
                        // switching cause.
                        SUMMARIZED -> AnalyticsDispatcher.detailsAllReviewsSwitchToSummarizedReviewsTab()
                        DETAILED -> AnalyticsDispatcher.detailsAllReviewsSwitchToDetailedReviewsTab()
                    }
                },
                Timber::w
            )
        // total analytics
        analyticsData.reviewsViewed.set(true)
    }
}
