/*
 * Records how the reviews screen was opened: from the all-reviews button, from a specific review,
 * or from a review highlight, carrying that item.
 */
package com.calbelor.ui.screen.hotel.reviews

import com.calbelor.ui.screen.hotel.repo.entity.HotelRatingsData
import com.calbelor.ui.screen.hotel.repo.entity.HotelReview

sealed class ReviewsInitialData {

    object FromAllReviewsButton : ReviewsInitialData()
    data class FromReview(val item: HotelReview) : ReviewsInitialData()
    data class FromReviewHighlight(val item: HotelRatingsData.HotelReviewHighlight) : ReviewsInitialData()
}
