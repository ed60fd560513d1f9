/*
 * Sends hotel favorite add and remove events to the statistics tracker. Both methods start from
 * the same hotel parameters: the hotel ID, and the favorites value read from the shared
 * AppAnalyticsData at send time. sendEvent also adds the referrer, the list position and the stay
 * dates.
 */
package com.calbelor.analytics.favorites

import cyvatix.common.statistics.api.StatisticsParam
import cyvatix.common.statistics.api.StatisticsTracker
import com.calbelor.analytics.HotelsStatisticsEvent
import com.calbelor.analytics.app.AppAnalyticsData
import com.calbelor.sdk.model.GodHotel

/**
 * Reports changes of the favorite hotels, with the number of favorites current at that moment.
 */
class FavoritesAnalytics(
    private val statisticsTracker: StatisticsTracker,
    private val appAnalyticsData: AppAnalyticsData,
) {

    /**
     * The action follows isEnabled. The referrer is the lower-cased enum name, so HOTEL gives
     * hotel and the RESULTS alias gives list. On a key clash the added map would win over the
     * hotel keys, but no keys clash here.
     */
    fun sendEvent(event: FavoritesStateSwitchedEvent) {
        statisticsTracker.trackEvent(
            HotelsStatisticsEvent(if (event.isEnabled) ADD_ACTION else REMOVE_ACTION),
            hotelParams(event.hotel) + mapOf(
                StatisticsParam.CustomParam("Favorite Referrer") to event.source.name.lowercase(),
                StatisticsParam.CustomParam("Position") to event.positionInList,
                StatisticsParam.CustomParam("Check In") to event.searchParams.calendarData.checkIn.toString(),
                StatisticsParam.CustomParam("Check Out") to event.searchParams.calendarData.checkOut.toString(),
            )
        )
    }

    fun trackRemoveFromFavorites(hotel: GodHotel) {
        statisticsTracker.trackEvent(HotelsStatisticsEvent(REMOVE_ACTION), hotelParams(hotel))
    }

    private fun hotelParams(hotel: GodHotel): Map<StatisticsParam, Any?> = mapOf(
        StatisticsParam.CustomParam("Hotel ID") to hotel.hotel.id,
        StatisticsParam.CustomParam("Favorites") to appAnalyticsData.favorites.get(),
    )

    private companion object {
        const val ADD_ACTION = "hotels_favorite_add"
        const val REMOVE_ACTION = "hotels_favorite_remove"
    }
}
