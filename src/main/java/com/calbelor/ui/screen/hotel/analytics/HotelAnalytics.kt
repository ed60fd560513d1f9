/*
 * Turns each HotelAnalyticsEvent into a named statistics event and a parameter map, then hands
 * both to the StatisticsTracker. Every event starts with the current search id, hotel id and
 * currency, read from the shared analytics data holders. Particular events then add entries from
 * HotelAnalyticsData or from the event itself. All values are read at send time, so whatever fills
 * those holders has to run before the event is sent for its values to be reported.
 */
package com.calbelor.ui.screen.hotel.analytics

import cyvatix.common.statistics.api.StatisticsParam
import cyvatix.common.statistics.api.StatisticsTracker
import com.calbelor.analytics.HotelsStatisticsEvent
import com.calbelor.analytics.app.AppAnalyticsData
import com.calbelor.analytics.search.SearchAnalytics
import com.calbelor.analytics.search.SearchAnalyticsData

/**
 * Reports the events of the hotel screen with the hotel, search and click data current at the
 * moment of sending.
 */
class HotelAnalytics(
    private val hotelAnalyticsData: HotelAnalyticsData,
    private val appAnalyticsData: AppAnalyticsData,
    private val searchAnalyticsData: SearchAnalyticsData,
    private val searchAnalytics: SearchAnalytics,
    private val statisticsTracker: StatisticsTracker,
) {

    fun sendEvent(event: HotelAnalyticsEvent) {
        // The map accepts null values, so a holder or event field without data still produces its
        // key.
        val params = mutableMapOf<StatisticsParam, Any?>(
            StatisticsParam.CustomParam("Search ID") to searchAnalyticsData.searchId.get(),
            StatisticsParam.CustomParam("Hotel ID") to hotelAnalyticsData.hotelId.get(),
            StatisticsParam.CustomParam("Currency") to appAnalyticsData.currency.get(),
        )
        val action = when (event) {
            is HotelAnalyticsEvent.OnHotelOpen -> {
                // Uses the id carried by the event under the same Hotel ID key, instead of the one
                // held in HotelAnalyticsData.
                params[StatisticsParam.CustomParam("Hotel ID")] = event.hotelId
                "hotels_hotel_open"
            }
            HotelAnalyticsEvent.OnAddedToFavorite -> "hotels_favorite_added"
            HotelAnalyticsEvent.OnRemovedFromFavorite -> "hotels_favorite_removed"
            HotelAnalyticsEvent.OnOpenHotelScreen -> {
                // Screen open reports whether data loaded, the minimum per-night price and the
                // favourite state. HotelAnalyticsInteractor sets all three before it emits
                // OnOpenHotelScreen.
                params[StatisticsParam.CustomParam("Data Loaded")] = hotelAnalyticsData.dataLoaded.get()
                params[StatisticsParam.CustomParam("Min Price Per Day")] = hotelAnalyticsData.minOfferPricePerDay.get()
                params[StatisticsParam.CustomParam("In Favorites")] = hotelAnalyticsData.actualInFavorites.get()
                "hotels_hotel_screen_open"
            }
            HotelAnalyticsEvent.OnCloseHotelScreen -> {
                // The favourite state is read again on close, so a change made during the visit
                // shows up, along with whether the browser and the upsale were seen.
                params[StatisticsParam.CustomParam("In Favorites")] = hotelAnalyticsData.actualInFavorites.get()
                params[StatisticsParam.CustomParam("Browser Viewed")] = hotelAnalyticsData.browserViewed.get()
                params[StatisticsParam.CustomParam("Upsale Showed")] = hotelAnalyticsData.upsaleShowed.get()
                "hotels_hotel_screen_close"
            }
            HotelAnalyticsEvent.OnConfirmOpened -> "hotels_confirm_open"
            HotelAnalyticsEvent.OnFrameOpened -> {
                // Browser open, browser close and out-of-date booking all carry the clicked
                // offer's room id, gate id and gate name. These are set by
                // HotelAnalyticsInteractor in fillBrowserData or fillOutdateOfferData.
                putClickData(params)
                "hotels_browser_open"
            }
            HotelAnalyticsEvent.OnFrameClosed -> {
                putClickData(params)
                // Click Loaded is false when fillOutdateOfferData recorded the offer as outdated.
                params[StatisticsParam.CustomParam("Click Loaded")] = hotelAnalyticsData.clickLoaded.get()
                "hotels_browser_close"
            }
            HotelAnalyticsEvent.OnBrowserHelpRequested -> "hotels_browser_help"
            HotelAnalyticsEvent.OnExternalBrowserOpened -> "hotels_external_browser_open"
            HotelAnalyticsEvent.OnOutOfDateBooking -> {
                putClickData(params)
                "hotels_out_of_date_booking"
            }
            HotelAnalyticsEvent.OnHotelBookingPredicted -> "hotels_booking_predicted"
            HotelAnalyticsEvent.OnOffersFiltersClosed -> {
                params[StatisticsParam.CustomParam("View All")] = hotelAnalyticsData.offersFilterViewAll.get()
                "hotels_offers_filters_close"
            }
            HotelAnalyticsEvent.OnHotelShare -> {
                params[StatisticsParam.CustomParam("Share Type")] = hotelAnalyticsData.shareTypeValue.get()
                params[StatisticsParam.CustomParam("Custom Menu")] = hotelAnalyticsData.shareCustomMenuValue.get()
                "hotels_hotel_share"
            }
            HotelAnalyticsEvent.OnShareFailed -> "hotels_hotel_share_failed"
            HotelAnalyticsEvent.OnOffersOpened -> "hotels_offers_open"
            HotelAnalyticsEvent.OnHotelRoomSelectOpened -> "hotels_room_select_open"
            HotelAnalyticsEvent.OnHotelBookingRoomSelect -> "hotels_booking_room_select"
            is HotelAnalyticsEvent.OnHotelBookingOpened -> {
                params[StatisticsParam.CustomParam("Gate ID")] = event.gateId
                // The referrer's enum name is lowercased, so a referrer named SCROLL_ON_OPEN is
                // sent as scroll_on_open. A null referrer sends null.
                params[StatisticsParam.CustomParam("Referrer")] = event.referrer?.name?.lowercase()
                "hotels_booking_open"
            }
        }
        // Makes one tracker call per sendEvent; nothing is batched or deduplicated here.
        statisticsTracker.trackEvent(HotelsStatisticsEvent(action), params)
    }

    private fun putClickData(params: MutableMap<StatisticsParam, Any?>) {
        // Reads the click holders at call time, so they report whichever offer was recorded last.
        params[StatisticsParam.CustomParam("Room ID")] = hotelAnalyticsData.clickRoomId.get()
        params[StatisticsParam.CustomParam("Gate ID")] = hotelAnalyticsData.clickGateId.get()
        params[StatisticsParam.CustomParam("Gate Name")] = hotelAnalyticsData.clickGateName.get()
    }
}
