/*
 * Wraps a Google Maps visible region and exposes only its bounding box, wrapped as LatLngBounds
 * with its computed center. Equality, hashing and text defer to the wrapped region.
 */
package com.ixdelia.maps.model

import com.google.android.gms.maps.model.VisibleRegion as GoogleVisibleRegion

/**
 * 地图的可见区域。
 */
class VisibleRegion(@JvmField val original: GoogleVisibleRegion) {

    /**
     * 可见区域的内容的边界。
     */
    @JvmField
    val latLngBounds: LatLngBounds

    init {
        LatLng(original.nearLeft)
        LatLng(original.nearRight)
        LatLng(original.farLeft)
        LatLng(original.farRight)
        // The bounds are wrapped once here, so every read of latLngBounds returns this same
        // object.
        latLngBounds = LatLngBounds(original.latLngBounds)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is VisibleRegion) {
            return false
        }
        return original == other.original
    }

    override fun hashCode() = original.hashCode()

    override fun toString(): String = original.toString()
}
