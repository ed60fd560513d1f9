package com.calbelor.ui.screen.hotel.reviews.detailed

import com.calbelor.ui.screen.hotel.reviews.gateselector.ReviewGateSelectorComponent

/**
 * Subcomponent of the reviews component for the detailed tab (DaggerHotelComponent implements it).
 */
interface DetailedReviewsComponent {

    fun gateSelectorComponentBuilder(): ReviewGateSelectorComponent.Builder

    fun presenter(): DetailedReviewsPresenter
}
