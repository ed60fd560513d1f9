/*
 * Holds the map, its overlay, a marker registry keyed by map item and a POI zone renderer. It also
 * derives coordinates from a list of map items: the city centre POI, the current hotel, and a
 * point mirrored through a centre.
 */
package com.calbelor.ui.screen.hotel.map

import com.calbelor.api.model.Coordinates
import com.calbelor.ui.screen.hotel.map.HotelMapView.MapItem
import com.calbelor.ui.screen.map.MapOverlay
import com.calbelor.ui.screen.map.poizone.PoiZoneRenderer
import com.ixdelia.maps.JetMap
import com.ixdelia.maps.model.Marker
import dagger.internal.MapBuilder

class HotelMapRenderer(
    val map: JetMap,
    val overlay: MapOverlay,
    val annotationProvider: MapBuilder<*, *>,
    val initialShowAllPois: Boolean
) {
    var isInitial = true
    val rendered = mutableMapOf<MapItem, Marker>()
    val poiZoneRenderer = PoiZoneRenderer(overlay.context, map)

    fun cityCenter(items: List<MapItem>): Coordinates {
        // first throws NoSuchElementException when no POI has the key "city_center", so callers
        // need that item in the list.
        return items.first { item -> item is MapItem.Poi && item.key == "city_center" }.coordinates
    }

    fun hotelLocation(items: List<MapItem>): Coordinates {
        // Throws if the list has no CurrentHotel item.
        return items.first { item -> item is MapItem.CurrentHotel }.coordinates
    }

    /**
     * Mirrors the point through the centre. For example, point (10, 20) with centre (12, 25) gives
     * dLat -2 and dLng -5, so the result is (14, 30).
     */
    fun reflectRelativeTo(point: Coordinates, center: Coordinates): Coordinates {
        val dLat = point.latitude - center.latitude
        val dLng = point.longitude - center.longitude
        return Coordinates(center.latitude - dLat, center.longitude - dLng)
    }

}
