/*
 * Declares the dependency graph for the reviews screen. It is built from a data module carrying
 * the initial data, and it supplies the presenter, the router and the subcomponents for the
 * summarized and detailed tabs.
 */
package com.calbelor.ui.screen.hotel.reviews

import com.calbelor.ui.screen.hotel.HotelScreenRouter
import com.calbelor.ui.screen.hotel.reviews.detailed.DetailedReviewsComponent
import com.calbelor.ui.screen.hotel.reviews.summarized.SummarizedReviewsComponent

interface ReviewsComponent {

    fun summarizedReviewsComponent(): SummarizedReviewsComponent

    fun detailedReviewsComponent(): DetailedReviewsComponent

    fun presenter(): ReviewsPresenter

    fun router(): HotelScreenRouter

    interface Builder {
        fun reviewsDataModule(reviewsDataModule: ReviewsDataModule): Builder
        fun build(): ReviewsComponent
    }

    class ReviewsDataModule(@JvmField val initialData: ReviewsInitialData)
}
