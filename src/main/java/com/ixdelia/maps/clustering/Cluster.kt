package com.ixdelia.maps.clustering

import com.ixdelia.maps.model.LatLng

/**
 * Items drawn as one marker at [position]; top, left, bottom and right bound the map cell the
 * cluster was made in.
 */
data class Cluster<out T>(
    val position: LatLng,
    val items: List<T>,
    val top: Double,
    val left: Double,
    val bottom: Double,
    val right: Double
)
