package com.calbelor.core.hotel

/**
 * The screen that hosts the hotel screen: it opens hotels and handles back from them.
 */
interface HotelExternalRouter {

    fun openHotel(data: HotelScreenInitialData?)

    fun handleHotelBackPressed()
}
