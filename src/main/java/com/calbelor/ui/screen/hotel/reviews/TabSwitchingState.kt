package com.calbelor.ui.screen.hotel.reviews

import com.calbelor.ui.screen.hotel.reviews.ReviewsModel.ReviewTab

/**
 * The tab now shown on the reviews screen and what switched to it.
 */
data class TabSwitchingState(
    val currentTab: ReviewTab,
    val cause: TabSwitchingCause,
)
