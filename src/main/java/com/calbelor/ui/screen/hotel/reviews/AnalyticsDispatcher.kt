package com.calbelor.ui.screen.hotel.reviews

import com.calbelor.analytics.HotelsStatisticsEvent
import com.calbelor.analytics.di.BaseAnalyticsComponent

/**
 * Reports the user's tab switches on the all-reviews screen through the app's statistics tracker.
 */
object AnalyticsDispatcher {

    fun detailsAllReviewsSwitchToSummarizedReviewsTab() = send("hotels_reviews_summarized_tab_open")

    fun detailsAllReviewsSwitchToDetailedReviewsTab() = send("hotels_reviews_detailed_tab_open")

    private fun send(action: String) {
        BaseAnalyticsComponent.instance.statisticsTracker().trackEvent(HotelsStatisticsEvent(action))
    }
}
