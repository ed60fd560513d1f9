/*
 * Lists which review tabs to show and which one starts selected.
 */
package com.calbelor.ui.screen.hotel.reviews

data class ReviewsModel(
    val availableTabs: List<ReviewTab>,
    val initialTab: ReviewTab,
) {

    enum class ReviewTab {
        SUMMARIZED,
        DETAILED,
    }
}
