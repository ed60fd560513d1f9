/*
 * Supplies a HotelGroupPresenter and the hotel list the group starts with.
 */
package com.calbelor.ui.screen.search.map.hotelgroup

import com.calbelor.sdk.model.GodHotel

interface HotelGroupComponent {

    fun presenter(): HotelGroupPresenter

    data class InitialData(
        val items: List<GodHotel>
    ) {
        /**
         * Rebuilt on every access.
         */
        val hotelIds get() = items.mapTo(HashSet()) { it.hotel.id }
    }
}
