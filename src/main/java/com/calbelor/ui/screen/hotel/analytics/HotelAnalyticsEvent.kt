/*
 * Defines the closed set of hotel-screen analytics events, each a subtype of AnalyticsEvent, so a
 * when over them can be checked for completeness. Most are payload-free singletons; OnHotelOpen
 * carries a hotel id and OnHotelBookingOpened carries a gate id with an optional referrer.
 */
package com.calbelor.ui.screen.hotel.analytics

import com.calbelor.analytics.AnalyticsEvent

sealed class HotelAnalyticsEvent : AnalyticsEvent() {
  data class OnHotelOpen(val hotelId: Int) : HotelAnalyticsEvent()
  object OnAddedToFavorite : HotelAnalyticsEvent()
  object OnRemovedFromFavorite : HotelAnalyticsEvent()
  object OnOpenHotelScreen : HotelAnalyticsEvent()
  object OnCloseHotelScreen : HotelAnalyticsEvent()
  object OnConfirmOpened : HotelAnalyticsEvent()
  object OnFrameOpened : HotelAnalyticsEvent()
  object OnFrameClosed : HotelAnalyticsEvent()
  object OnBrowserHelpRequested : HotelAnalyticsEvent()
  object OnExternalBrowserOpened : HotelAnalyticsEvent()
  object OnOutOfDateBooking : HotelAnalyticsEvent()
  object OnHotelBookingPredicted : HotelAnalyticsEvent()
  object OnOffersFiltersClosed : HotelAnalyticsEvent()
  object OnHotelShare : HotelAnalyticsEvent()
  object OnShareFailed : HotelAnalyticsEvent()
  object OnOffersOpened : HotelAnalyticsEvent()
  object OnHotelRoomSelectOpened : HotelAnalyticsEvent()
  object OnHotelBookingRoomSelect: HotelAnalyticsEvent()
  /**
   * The referrer is nullable, so a booking opened with no room-select origin can still be
   * reported.
   */
  data class OnHotelBookingOpened(val gateId: Int, val referrer: RoomSelectReferrer?) : HotelAnalyticsEvent()
}
