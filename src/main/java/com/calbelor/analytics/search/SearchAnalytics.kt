/*
 * Turns each search analytics event into one statistics event under a hotels action name. Five
 * shared search and app parameters are read from the injected holders and preferences at the
 * moment sendEvent runs, and event-specific parameters are added to them. An event sent before
 * those holders are filled carries whatever they hold then.
 */
package com.calbelor.analytics.search

import cyvatix.common.statistics.api.StatisticsParam
import cyvatix.common.statistics.api.StatisticsTracker
import com.calbelor.analytics.HotelsStatisticsEvent
import com.calbelor.analytics.app.AppAnalyticsData

/**
 * Reports the events of a hotel search with the search data current at the moment of sending.
 */
class SearchAnalytics(
    private val statisticsTracker: StatisticsTracker,
    private val appAnalyticsData: AppAnalyticsData,
    private val searchAnalyticsData: SearchAnalyticsData,
    private val searchAnalyticsPreferences: SearchAnalyticsPreferences,
) {

    fun sendEvent(event: SearchAnalyticsEvent) {
        // Every event carries these five values, read at send time, so the same event sent later
        // may report a different search id or currency.
        val params = mutableMapOf<StatisticsParam, Any?>(
            StatisticsParam.CustomParam("Search ID") to searchAnalyticsData.searchId.get(),
            StatisticsParam.CustomParam("Search Type") to searchAnalyticsData.searchType.get(),
            StatisticsParam.CustomParam("Search Name") to searchAnalyticsData.searchName.get(),
            StatisticsParam.CustomParam("Currency") to appAnalyticsData.currency.get(),
            StatisticsParam.CustomParam("Previous Search Stage") to searchAnalyticsPreferences.previousSearchStage.get(),
        )
        // The when is an expression over the sealed event class, so a new subtype will not compile
        // until it gets an action name here.
        val action = when (event) {
            SearchAnalyticsEvent.SearchStarted -> "hotels_search_start"
            SearchAnalyticsEvent.ResultsReceived -> {
                params[StatisticsParam.CustomParam("Results Hotels")] = searchAnalyticsData.resultsHotels.get()
                params[StatisticsParam.CustomParam("Results Available")] = searchAnalyticsData.resultsAvailable.get()
                params[StatisticsParam.CustomParam("Results Sold Out")] = searchAnalyticsData.resultsSoldOut.get()
                "hotels_results"
            }
            SearchAnalyticsEvent.NotificationSend -> "hotels_notification_send"
            is SearchAnalyticsEvent.SearchError -> {
                // Only the simple class name is sent, e.g. an IOException becomes "IOException"; a
                // null error sends an empty string.
                params[StatisticsParam.CustomParam("Error")] = event.error?.javaClass?.simpleName.orEmpty()
                "hotels_search_error"
            }
            is SearchAnalyticsEvent.HotelImpression -> {
                params[StatisticsParam.CustomParam("Hotel ID")] = event.hotel.hotel.id
                params[StatisticsParam.CustomParam("Position")] = event.position
                // A null source sends an empty string, otherwise the enum constant's name in lower
                // case, so a constant named FOO_BAR is sent as foo_bar.
                params[StatisticsParam.CustomParam("Source")] = event.source?.name?.lowercase().orEmpty()
                "hotels_hotel_impression"
            }
            is SearchAnalyticsEvent.HotelInteraction -> {
                params[StatisticsParam.CustomParam("Hotel ID")] = event.hotel.hotel.id
                params[StatisticsParam.CustomParam("Position")] = event.position
                params[StatisticsParam.CustomParam("Source")] = event.source?.name?.lowercase().orEmpty()
                "hotels_hotel_interaction"
            }
        }
        statisticsTracker.trackEvent(HotelsStatisticsEvent(action), params)
    }
}
