/*
 * Ratings block states: Loading, Empty, or LoadedData with the overall score, summary text, review
 * count and per-category scores.
 */
package com.calbelor.ui.screen.hotel.main.segment.ratings

import com.calbelor.ui.screen.hotel.Model

sealed class RatingsModel : Model() {
    object Loading : RatingsModel()
    object Empty : RatingsModel()
    data class LoadedData(
        val rating: Int,
        val summaryText: String,
        val reviewsCount: Int,
        val scoreData: List<Score>
    ) : RatingsModel()
}
