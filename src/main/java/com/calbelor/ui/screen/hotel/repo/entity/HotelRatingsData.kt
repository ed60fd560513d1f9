/*
 * Groups hotel rating data. The summary and visitor breakdowns may each be null, while the review
 * highlights list is always present, possibly empty.
 */
package com.calbelor.ui.screen.hotel.repo.entity

data class HotelRatingsData(
    val summaryData: SummaryData?,
    val visitorsData: VisitorsData?,
    val reviewsHighlights: List<HotelReviewHighlight>,
) {
    data class SummaryData(
        val reviewCount: Int,
    )

    data class VisitorsData(
        val tripTypeSplit: List<TripTypeSplit>?,
        val languageSplit: LanguageSplit?,
    ) {
        /**
         * Percentages are plain whole numbers, with no range or total checked here.
         */
        data class TripTypeSplit(val percentage: Int, val type: String)
        data class LanguageSplit(val percentage: Int, val language: String)
    }

    data class HotelReviewHighlight(
        val score: Int,
        val name: String,
        val reviewCount: Int,
        val text: String,
        val quotes: List<String>
    )
}
