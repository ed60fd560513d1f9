/*
 * Carries the offer, optional browser source and room-select referrer that the booking
 * confirmation presenter starts with.
 */
package com.calbelor.ui.screen.hotel.confirmation

import com.calbelor.api.model.Proposal
import com.calbelor.ui.screen.hotel.analytics.RoomSelectReferrer
import com.calbelor.ui.screen.hotel.browser.BrowserSource

data class BookingConfirmInitialData(
    val offer: Proposal,
    val source: BrowserSource?,
    val referrer: RoomSelectReferrer
)
