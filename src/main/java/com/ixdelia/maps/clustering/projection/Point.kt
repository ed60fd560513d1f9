package com.ixdelia.maps.clustering.projection

/**
 * A point of the spherical Mercator plane, where the whole world spans 0 to 1 on both axes.
 */
data class Point(val x: Double, val y: Double)
