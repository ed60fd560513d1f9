/*
 * Wraps Google Maps bounds, copies both corners into wrapped LatLng fields and computes a center
 * in init. Builder collects points in a Google bounds builder, and build() wraps the result.
 * Equality, hashing and text defer to the wrapped bounds.
 */
package com.ixdelia.maps.model

import com.google.android.gms.maps.model.LatLng as GoogleLatLng
import com.google.android.gms.maps.model.LatLngBounds as GoogleLatLngBounds

/**
 * 地图的经纬度边界.
 *
 */
class LatLngBounds(@JvmField val original: GoogleLatLngBounds) {

    /**
     * 矩形中心坐标。
     */
    @JvmField
    val center: LatLng

    /**
     * 边界的东北角（右上角）。
     */
    @JvmField
    val northeast: LatLng = LatLng(original.northeast)

    /**
     * 边界的西南角（左下角）。
     */
    @JvmField
    val southwest: LatLng = LatLng(original.southwest)

    init {
        val cLat = (original.southwest.latitude + original.northeast.latitude) / 2.0
        val neLng = original.northeast.longitude
        val swLng = original.southwest.longitude
        // Bounds crossing the antimeridian: shift the east edge by a full turn
        val d1 = if (swLng <= neLng) neLng else neLng + 360.0
        // Example: southwest (10, 170) and northeast (20, -170) give swLng > neLng, so d1 = 190
        // and the center is (15, 180). When the bounds do not cross the antimeridian, the plain
        // mean of the two longitudes is used.
        center = LatLng(GoogleLatLng(cLat, (d1 + swLng)/2.0))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is LatLngBounds) {
            return false
        }
        return original == other.original
    }

    override fun hashCode() = original.hashCode()

    override fun toString(): String = original.toString()

    companion object {
        /**
         * A builder that grows one box around every included point.
         */
        @JvmStatic
        fun builder(): Builder = Builder()
    }

    class Builder {
        @JvmField
        val original = GoogleLatLngBounds.Builder()

        /**
         * The Google builder throws IllegalStateException if build() is called before any point
         * has been included.
         */
        fun build(): LatLngBounds = LatLngBounds(original.build())

        fun include(point: LatLng) = apply { original.include(point.original) }
    }
}
