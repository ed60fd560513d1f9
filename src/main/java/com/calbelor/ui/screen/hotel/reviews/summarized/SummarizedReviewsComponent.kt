package com.calbelor.ui.screen.hotel.reviews.summarized

/**
 * Subcomponent of the reviews component for the summarized tab (DaggerHotelComponent implements it).
 */
interface SummarizedReviewsComponent {

    fun presenter(): SummarizedReviewsPresenter
}
