package com.calbelor.ui.screen.hotel.reviews.summarized

import com.calbelor.ui.screen.hotel.repo.entity.HotelRatingsData

/**
 * The summarized reviews tab: a header, the visitors block and one item per review highlight;
 * initialPosition is the item to scroll to first.
 */
data class SummarizedReviewsModel(
    val items: List<Item>,
    val initialPosition: Int,
) {
    sealed class Item {
        object Header : Item()
        data class Visitors(val visitorsData: HotelRatingsData.VisitorsData) : Item()
        data class ReviewHighlight(val reviewHighlight: HotelRatingsData.HotelReviewHighlight) : Item()
    }
}
