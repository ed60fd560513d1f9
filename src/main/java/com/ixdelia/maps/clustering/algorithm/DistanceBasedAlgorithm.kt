package com.ixdelia.maps.clustering.algorithm

import com.ixdelia.maps.model.LatLng

/**
 * Clustering that gathers the items lying within a span of a centre item.
 */
object DistanceBasedAlgorithm {

    /**
     * A cluster in the making: its centre and the items gathered so far.
     */
    class StaticCluster<T>(val position: LatLng, val items: MutableList<T>)
}
