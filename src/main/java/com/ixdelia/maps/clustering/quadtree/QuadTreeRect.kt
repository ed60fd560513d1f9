package com.ixdelia.maps.clustering.quadtree

/**
 * An area of the map in degrees; top is north of bottom, left is west of right.
 */
class QuadTreeRect(
    @JvmField val top: Double,
    @JvmField val left: Double,
    @JvmField val bottom: Double,
    @JvmField val right: Double
) {

    fun contains(latitude: Double, longitude: Double): Boolean =
        latitude in bottom..top && longitude in left..right

    fun intersects(other: QuadTreeRect): Boolean =
        other.left <= right && other.right >= left && other.bottom <= top && other.top >= bottom
}
