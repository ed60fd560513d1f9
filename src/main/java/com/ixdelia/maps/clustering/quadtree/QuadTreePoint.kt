package com.ixdelia.maps.clustering.quadtree

import com.ixdelia.maps.model.LatLng

/**
 * An item kept in a QuadTreeNode; one without a position is never stored.
 */
interface QuadTreePoint {

    val position: LatLng?
}
