/*
 * Converts API Coordinates to LatLng and measures distance to a LatLng through
 * DistanceUtils.simpleDistance, with both receivers passing latitude and longitude in the same
 * order.
 */
package com.calbelor.utils.kotlin

import com.google.android.gms.internal.ads.DistanceUtils
import com.calbelor.api.model.Coordinates
import com.ixdelia.maps.model.LatLng

fun Coordinates.toLatLng(): LatLng = LatLng(latitude, longitude)

fun LatLng.simpleDistanceTo(point: LatLng): Double {
    return DistanceUtils.simpleDistance(
        latitude,
        longitude,
        point.latitude,
        point.longitude
    )
}

fun Coordinates.simpleDistanceTo(point: LatLng): Double {
    return DistanceUtils.simpleDistance(
        latitude,
        longitude,
        point.latitude,
        point.longitude
    )
}
