/*
 * Turns the repository's hotel info stream into RatingsModel states and publishes them on
 * ratingsModel. Construction starts the subscription, so Loading is emitted first. Each hotel info
 * then yields one Empty or LoadedData, and a stream error ends the stream with Empty.
 */
package com.calbelor.ui.screen.hotel.main.segment.ratings

import com.calbelor.ui.screen.hotel.repo.HotelInfoRepository
import com.calbelor.utils.CompositeDisposableComponent
import com.jakewharton.rxrelay2.BehaviorRelay
import timber.log.Timber

class RatingsInteractor(val infoRepo: HotelInfoRepository) : CompositeDisposableComponent by CompositeDisposableComponent.Impl() {

    /**
     * BehaviorRelay replays the latest state to each new subscriber, so a view that attaches late
     * still gets it.
     */
    val ratingsModel = BehaviorRelay.create<RatingsModel>()

    init {
        observeRatingData()
    }

    /**
     * The subscription is kept through keepUntilDestroy from the delegated component. Calling this
     * again adds a second subscription to the same relay, which emits Loading again.
     */
    fun observeRatingData() {
        infoRepo.hotelInfo
            .map {
                if (it.hotel.trustYou == null || it.hotel.rating == 0) {
                    RatingsModel.Empty
                } else {
                    val trustYou = checkNotNull(it.hotel.trustYou)
                    // Without the summary there is no overall score to show.
                    val hotelSummary = trustYou.hotelSummary ?: return@map RatingsModel.Empty
                    // For example, sentiment scores 80 and 0 keep only the 80 entry, and a null
                    // category name becomes an empty string.
                    RatingsModel.LoadedData(
                        rating = hotelSummary.score,
                        summaryText = hotelSummary.text.orEmpty(),
                        reviewsCount = hotelSummary.reviewsCount,
                        // only categories with a positive score are shown
                        scoreData = trustYou.sentimentScoreList
                            .filter { it.score > 0 }
                            .map { Score(it.score, it.name.orEmpty()) }
                    )
                }
            }
            .onErrorReturn { RatingsModel.Empty }
            .startWith(RatingsModel.Loading)
            .subscribe(ratingsModel, { Timber.w(it) })
            .keepUntilDestroy()
    }
}
