package com.calbelor.core.hotel

/**
 * Where the hotel screen was opened from.
 */
sealed class HotelSource {

    sealed class Results : HotelSource() {
        object List : Results()
        object Map : Results()
        object Suggestions : Results()
    }

    object Favorites : HotelSource()
}
