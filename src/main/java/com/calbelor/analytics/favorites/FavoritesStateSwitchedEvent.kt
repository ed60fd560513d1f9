package com.calbelor.analytics.favorites

import com.calbelor.analytics.AnalyticsEvent
import com.calbelor.sdk.model.GodHotel
import com.calbelor.sdk.model.SearchParams

/**
 * A hotel was added to ([isEnabled]) or removed from the favorites.
 */
data class FavoritesStateSwitchedEvent(
    val hotel: GodHotel,
    val searchParams: SearchParams,
    val positionInList: Int,
    val source: FavoritesActionSource,
    val isEnabled: Boolean,
) : AnalyticsEvent()
