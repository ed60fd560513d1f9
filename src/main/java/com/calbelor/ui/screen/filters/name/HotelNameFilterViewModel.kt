/*
 * Filter row state: unavailable, or available with a possibly empty name.
 */
package com.calbelor.ui.screen.filters.name

sealed class HotelNameFilterViewModel {
    object NotInitialized : HotelNameFilterViewModel()
    data class Initialized(val hotelName: String) : HotelNameFilterViewModel()
}
