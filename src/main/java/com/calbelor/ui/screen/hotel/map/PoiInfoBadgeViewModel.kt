/*
 * Input for PoiInfoBadgeView: either a POI category badge or a distance-text badge.
 */
package com.calbelor.ui.screen.hotel.map

sealed class PoiInfoBadgeViewModel {

    data class Category(val poi: HotelMapView.MapItem.Poi) : PoiInfoBadgeViewModel()

    data class Distance(val distance: String) : PoiInfoBadgeViewModel()
}
