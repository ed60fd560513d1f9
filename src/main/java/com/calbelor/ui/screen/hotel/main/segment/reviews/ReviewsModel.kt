/*
 * Lists the states of the reviews segment: Loading, Empty and Error carry no data. The two loaded
 * variants carry either reviews or highlights, plus whether to show the all-reviews button.
 */
package com.calbelor.ui.screen.hotel.main.segment.reviews

import com.calbelor.ui.screen.hotel.Model
import com.calbelor.ui.screen.hotel.repo.entity.HotelRatingsData
import com.calbelor.ui.screen.hotel.repo.entity.HotelReview

sealed class ReviewsModel : Model() {
    object Loading : ReviewsModel()

    object Empty : ReviewsModel()

    object Error : ReviewsModel()

    /**
     * Chosen whenever any review exists, even if highlights exist too.
     */
    data class ReviewsLoaded(
        val items: List<HotelReview>,
        val showAllReviewsButton: Boolean
    ) : ReviewsModel()

    data class ReviewsHighlightsLoaded(
        val items: List<HotelRatingsData.HotelReviewHighlight>,
        val showAllReviewsButton: Boolean
    ) : ReviewsModel()
}
