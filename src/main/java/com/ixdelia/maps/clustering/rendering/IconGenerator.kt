package com.ixdelia.maps.clustering.rendering

import com.ixdelia.maps.clustering.quadtree.QuadTreePoint
import com.ixdelia.maps.model.BitmapDescriptor

/**
 * Draws the marker images of clusters and of single items.
 */
interface IconGenerator {

    fun getClusterIcon(clusterItems: List<*>): BitmapDescriptor

    fun getClusterItemIcon(point: QuadTreePoint): BitmapDescriptor
}
