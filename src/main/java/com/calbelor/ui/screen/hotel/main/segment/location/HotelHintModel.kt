/*
 * Holds one optional hint text; a null text means there is no hint to show.
 */
package com.calbelor.ui.screen.hotel.main.segment.location

data class HotelHintModel(
    val text: String?
)
