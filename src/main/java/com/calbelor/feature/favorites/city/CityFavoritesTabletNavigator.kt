package com.calbelor.feature.favorites.city

import androidx.fragment.app.Fragment
import com.calbelor.ui.view.hotel.HotelListItemViewModel

/**
 * The side panel of the city favorites screen on a tablet, where a hotel opens beside the list.
 */
interface CityFavoritesTabletNavigator {

    fun showHotelDetails(fragment: Fragment)

    fun getSelectedHotelId(): Int?

    fun clearDetails()

    fun selectHotel(model: HotelListItemViewModel)
}
