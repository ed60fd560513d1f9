package com.calbelor.ui.screen.filters.distance.locationpicker

import com.ixdelia.maps.JetMap
import com.ixdelia.maps.model.BitmapDescriptor
import com.ixdelia.maps.model.LatLng
import com.ixdelia.maps.model.Marker

/**
 * The hotel markers of the location picker map, keyed by their item; iconGenerator gives an
 * item's marker icon.
 */
class LocationPickerItemRenderer<T>(
    val iconGenerator: (T) -> BitmapDescriptor,
    val map: JetMap,
) {
    val renderedItems = HashMap<T, Marker>()
}

/**
 * Takes the marker off the map.
 */
fun Marker.remove() = original.remove()

/**
 * Where the marker stands; setting it moves the marker.
 */
var Marker.position: LatLng
    get() = getPosition()
    set(value) = setPosition(value)
