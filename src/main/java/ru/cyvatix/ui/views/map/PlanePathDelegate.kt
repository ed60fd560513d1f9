/*
 * Contract for drawing a plane's search-progress path on a map, built from route segments between
 * points with optional airport codes.
 */
package ru.cyvatix.ui.views.map

import com.google.android.gms.maps.model.LatLng

interface PlanePathDelegate {

    fun clear()
    fun setProgress(progress: Int)
    fun searchCompleted()
    data class RouteSegment(
        val from: LatLng,
        val fromIata: String?,
        val to: LatLng,
        val toIata: String?,
    )
}
