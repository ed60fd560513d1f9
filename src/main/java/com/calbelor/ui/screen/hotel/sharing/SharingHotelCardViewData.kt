/*
 * Input to SharingHotelCardView.bindTo, where any null price or date field hides the price row.
 */
package com.calbelor.ui.screen.hotel.sharing

import com.calbelor.api.model.Hotel
import com.calbelor.api.model.Proposal
import org.threeten.bp.LocalDate

data class SharingHotelCardViewData(
    val hotel: Hotel,
    val offer: Proposal?,
    val currency: String?,
    val checkIn: LocalDate?,
    val checkOut: LocalDate?
)
