package com.calbelor.ui.screen.hotel.offers

import com.calbelor.ui.screen.hotel.analytics.RoomSelectReferrer

/**
 * How the room list (offers screen) was opened; referrer is null when not from a scroll.
 */
data class OffersConfirmInitialData(
    val referrer: RoomSelectReferrer?,
)
