/*
 * Combines a camera-change action with two item lists into a ResultsClusterer.ClusterResult for
 * the visible map region, as an RxJava Function3 whose inputs are cast to their real types. Priced
 * hotels are grouped greedily: each unvisited visible hotel seeds a cluster of the hotels within a
 * zoom-dependent span, and a hotel claimed twice goes to the nearer seed. Clusters of two or three
 * are then split by the algorithm's on-screen offset check, and each remaining cluster gets a
 * latitude and longitude box. Unpriced hotels go through their own clusterer, and unclustered
 * items are read by bounds, all from the state held in interactor.clusterer.
 */
package com.calbelor.ui.screen.search.map.interactor

import com.facebook.appevents.FlushStatistics
import com.calbelor.ui.screen.search.map.ResultsMapModel
import com.calbelor.ui.screen.search.map.ResultsMapModel.ViewModel.MapItem.Hotel
import com.ixdelia.maps.clustering.Cluster
import com.ixdelia.maps.clustering.algorithm.DistanceBasedAlgorithm
import com.ixdelia.maps.clustering.algorithm.CalbelorAlgorithm
import io.reactivex.functions.Function3
import kotlinx.coroutines.createBondsFromSpan
import kotlinx.coroutines.toPoint
import timber.log.Timber
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet

class ClusteringCombiner<T1 : Any, T2 : Any, T3 : Any, R : Any>(
    private val interactor: ResultsMapInteractor,
) : Function3<T1, T2, T3, R> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(
        action: T1,
        unclusteredItems: T2,
        newItems: T3,
    ): R {
        // A wrong action type throws ClassCastException here; the two list casts are unchecked,
        // hence the suppression above.
        action as ResultsMapModel.ViewAction.OnCameraChange
        unclusteredItems as List<ResultsMapModel.ViewModel.MapItem>
        newItems as List<ResultsMapModel.ViewModel.MapItem>

        val clusterer = interactor.clusterer
        val projection = action.projection
        val zoomLevel = action.zoomLevel
        val startTime = System.nanoTime()
        val latLngBounds = projection.visibleRegion.latLngBounds

        val hotelsWithPriceClusterer = clusterer.hotelsWithPriceClusterer
        val algorithm = hotelsWithPriceClusterer.zzb as CalbelorAlgorithm<Hotel>
        val quadTree = hotelsWithPriceClusterer.zza as FlushStatistics
        val visibleBounds = projection.visibleRegion.latLngBounds

        // Size of the area around an item that gets merged into its cluster; shrinks as the zoom grows
        val span = 100.0 / Math.pow(2.0, zoomLevel.toInt().toDouble()) / 256.0
        // visitedItems stops a hotel from seeding a second cluster, distanceToCluster holds each
        // hotel's squared distance to its current seed, and itemToCluster holds that cluster so
        // the hotel can be moved out of it.
        val visitedItems = HashSet<Hotel>()
        val staticClusters = ArrayList<DistanceBasedAlgorithm.StaticCluster<Hotel>>()
        val distanceToCluster = HashMap<Hotel, Double>()
        val itemToCluster = HashMap<Hotel, DistanceBasedAlgorithm.StaticCluster<Hotel>>()
        for (candidate in quadTree.queryRange(visibleBounds) as List<Hotel>) {
            if (!visitedItems.contains(candidate)) {
                val center = candidate.position.toPoint()
                // Queries the box built by createBondsFromSpan around the seed's point, so it
                // finds candidates for this seed even if they already belong to an earlier
                // cluster.
                val nearbyItems = quadTree.queryRange(createBondsFromSpan(center, span)) as List<Hotel>
                // A single hit becomes a one-item cluster at distance 0, so a later seed takes it
                // only at distance 0 too.
                if (nearbyItems.size == 1) {
                    staticClusters.add(
                        DistanceBasedAlgorithm.StaticCluster(candidate.position, mutableListOf(candidate))
                    )
                    visitedItems.add(candidate)
                    distanceToCluster[candidate] = 0.0
                } else {
                    val cluster = DistanceBasedAlgorithm.StaticCluster(candidate.position, ArrayList<Hotel>())
                    staticClusters.add(cluster)
                    for (item in nearbyItems) {
                        val itemPoint = item.position.toPoint()
                        val existingDistance = distanceToCluster[item]
                        val dx = itemPoint.x - center.x
                        val dy = itemPoint.y - center.y
                        // Squared distance in point units, with no square root: dx 3 and dy 4 give
                        // 25, which is enough for comparing.
                        val distance = dy * dy + dx * dx
                        if (existingDistance != null) {
                            // Keep the item in the cluster whose center is closer
                            if (existingDistance < distance) {
                                continue
                            }
                            itemToCluster[item]?.items?.remove(item)
                        }
                        distanceToCluster[item] = distance
                        cluster.items.add(item)
                        itemToCluster[item] = cluster
                    }
                    // Items kept by a closer cluster are also marked visited here, so none of them
                    // seeds its own cluster.
                    visitedItems.addAll(nearbyItems)
                }
            }
        }

        val otherClusters = ArrayList<DistanceBasedAlgorithm.StaticCluster<Hotel>>()
        val smallClusters = ArrayList<DistanceBasedAlgorithm.StaticCluster<Hotel>>()
        for (cluster in staticClusters) {
            val size = cluster.items.size
            if (size != 2 && size != 3) {
                otherClusters.add(cluster)
                continue
            }
            smallClusters.add(cluster)
        }

        // The limit depends on how many small clusters there are: six or more of them use
        // bigOffsetLimit, and five or fewer use smallOffsetLimit.
        val offsetLimit = if (smallClusters.size > 5) {
            algorithm.bigOffsetLimit
        } else {
            algorithm.smallOffsetLimit
        }
        // Clusters of two or three items are split when their items lie too far apart on screen
        val splitClusters = ArrayList<DistanceBasedAlgorithm.StaticCluster<Hotel>>()
        for (cluster in smallClusters) {
            val parts: List<DistanceBasedAlgorithm.StaticCluster<Hotel>> =
                if (cluster.items.size != 2 && cluster.items.size != 3) {
                    listOf(cluster)
                } else {
                    val first = cluster.items[0]
                    val second = cluster.items[1]
                    // isBeyondLimits gets the projection, so closeness is judged from screen
                    // positions at the current camera.
                    val firstSecondClose = !algorithm.isBeyondLimits(projection, offsetLimit, first, second)
                    if (cluster.items.size != 3) {
                        if (firstSecondClose) {
                            listOf(cluster)
                        } else {
                            listOf(algorithm.clusterOf(first), algorithm.clusterOf(second))
                        }
                    } else {
                        val third = cluster.items[2]
                        val firstThirdClose = !algorithm.isBeyondLimits(projection, offsetLimit, first, third)
                        val secondThirdClose = !algorithm.isBeyondLimits(projection, offsetLimit, second, third)
                        if (firstSecondClose && firstThirdClose && secondThirdClose) {
                            listOf(cluster)
                        } else {
                            val firstCluster = algorithm.clusterOf(first)
                            // The branches are checked in order, so first-second wins: if only
                            // first-third is far, the result is {first, second} and {third}, even
                            // when second-third is also close.
                            when {
                                firstSecondClose -> {
                                    firstCluster.items.add(second)
                                    listOf(firstCluster, algorithm.clusterOf(third))
                                }
                                firstThirdClose -> {
                                    firstCluster.items.add(third)
                                    listOf(firstCluster, algorithm.clusterOf(second))
                                }
                                secondThirdClose -> {
                                    val secondCluster = algorithm.clusterOf(second)
                                    secondCluster.items.add(third)
                                    listOf(firstCluster, secondCluster)
                                }
                                else -> listOf(firstCluster, algorithm.clusterOf(second), algorithm.clusterOf(third))
                            }
                        }
                    }
                }
            splitClusters.addAll(parts)
        }

        val allClusters = otherClusters + splitClusters
        val hotelsWithPriceClusters = ArrayList<Cluster<Hotel>>()
        for (staticCluster in allClusters) {
            if (staticCluster.items.isNotEmpty()) {
                // Start values sit outside the valid range, so the first item sets every bound; a
                // one-item cluster gets a zero-size box.
                var maxLatitude = -90.0
                var minLatitude = 90.0
                var maxLongitude = -180.0
                var minLongitude = 180.0
                for (item in staticCluster.items) {
                    maxLatitude = maxLatitude.coerceAtLeast(item.position.latitude)
                    minLatitude = minLatitude.coerceAtMost(item.position.latitude)
                    minLongitude = minLongitude.coerceAtMost(item.position.longitude)
                    maxLongitude = maxLongitude.coerceAtLeast(item.position.longitude)
                }
                // The four bounds go to Cluster in this order: max latitude, min longitude, min
                // latitude, max longitude.
                hotelsWithPriceClusters.add(
                    Cluster(
                        staticCluster.position,
                        staticCluster.items,
                        maxLatitude,
                        minLongitude,
                        minLatitude,
                        maxLongitude
                    )
                )
            }
        }

        val hotelsWithoutPriceClusterer = clusterer.hotelsWithoutPriceClusterer
        val hotelsWithPrice = clusterer.hotelsWithPrice
        // Hotels without price are hidden when zoomed out over many hotels with price
        val hotelsWithoutPriceClusters: List<Cluster<Hotel>> =
            if (zoomLevel < 15 && hotelsWithPrice.size >= 50) {
                emptyList()
            } else {
                hotelsWithoutPriceClusterer.algorithm.cluster(
                    hotelsWithoutPriceClusterer.quadTree,
                    latLngBounds,
                    zoomLevel
                ) as List<Cluster<Hotel>>
            }
        val visibleUnclusteredItems =
            clusterer.unclusteredItemsTree.queryRange(latLngBounds) as List<ResultsMapModel.ViewModel.MapItem>

        val result = ResultsClusterer.ClusterResult(
            hotelsWithPriceClusters,
            hotelsWithoutPriceClusters,
            visibleUnclusteredItems,
            clusterer.hotelsWithPrice
        )
        // Logs the elapsed time of the whole pass in nanoseconds.
        Timber.tag("ResultsClusterer").d("cluster ${System.nanoTime() - startTime}ns")
        return result as R
    }
}
