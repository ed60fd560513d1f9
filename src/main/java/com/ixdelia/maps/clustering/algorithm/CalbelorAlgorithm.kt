package com.ixdelia.maps.clustering.algorithm

import com.ixdelia.maps.Projection
import com.ixdelia.maps.clustering.quadtree.QuadTreePoint
import kotlin.math.abs

/**
 * Decides when items of a small cluster lie too far apart on screen to share one marker. The
 * limits are in pixels: the small one applies while there are few small clusters, the big one
 * when there are many.
 */
class CalbelorAlgorithm<T : QuadTreePoint>(
    val smallOffsetLimit: Int,
    val bigOffsetLimit: Int
) {

    /**
     * True when the two items are more than offsetLimit pixels apart on either screen axis.
     */
    fun isBeyondLimits(projection: Projection, offsetLimit: Int, first: T, second: T): Boolean {
        val firstPoint = projection.toScreenLocation(first.position!!)
        val secondPoint = projection.toScreenLocation(second.position!!)
        return abs(firstPoint.x - secondPoint.x) > offsetLimit || abs(firstPoint.y - secondPoint.y) > offsetLimit
    }

    fun clusterOf(item: T): DistanceBasedAlgorithm.StaticCluster<T> =
        DistanceBasedAlgorithm.StaticCluster(item.position!!, mutableListOf(item))
}
