/*
 * Immutable state bound to the hotel map view: hotel name and location, nullable map items,
 * current selection and search-by-point flag.
 */
package com.calbelor.ui.screen.hotel.map

import com.calbelor.api.model.Coordinates
import com.calbelor.ui.screen.hotel.Model

data class HotelMapViewModel(
    val hotelName: String,
    val hotelLocation: Coordinates,
    val mapItems: List<HotelMapView.MapItem>?,
    val selectedItem: HotelMapView.SelectedItem,
    val searchByPoint: Boolean
) : Model()
