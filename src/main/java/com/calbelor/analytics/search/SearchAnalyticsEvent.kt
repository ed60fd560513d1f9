/*
 * Closed set of search analytics events; SearchAnalytics.sendEvent maps each to an action name and
 * extra parameters, and its when must cover every subtype.
 */
package com.calbelor.analytics.search

import com.calbelor.analytics.AnalyticsEvent
import com.calbelor.analytics.Constants
import com.calbelor.sdk.model.GodHotel

sealed class SearchAnalyticsEvent : AnalyticsEvent() {
    object SearchStarted : SearchAnalyticsEvent()
    object ResultsReceived : SearchAnalyticsEvent()
    object NotificationSend : SearchAnalyticsEvent()
    data class SearchError(val error: Throwable?) : SearchAnalyticsEvent()

    /**
     * Impression and interaction carry the same fields, and both send hotel id, position and
     * source.
     */
    data class HotelImpression(
        val hotel: GodHotel,
        val searchId: String?,
        val source: Constants.HotelImpressionSource?,
        val position: Int,
    ) : SearchAnalyticsEvent()

    data class HotelInteraction(
        val hotel: GodHotel,
        val searchId: String?,
        val source: Constants.HotelImpressionSource?,
        val position: Int,
    ) : SearchAnalyticsEvent()
}
