package com.ixdelia.maps.clustering.rendering

import com.google.android.gms.maps.model.MarkerOptions
import com.ixdelia.maps.JetMap
import com.ixdelia.maps.clustering.Cluster
import com.ixdelia.maps.clustering.quadtree.QuadTreePoint
import com.ixdelia.maps.model.Marker

/**
 * Keeps one marker on the map for each cluster last rendered. A cluster of one item shows that
 * item's icon at the item's position; a bigger one shows the cluster icon. Each marker carries its
 * cluster as tag.
 */
class ClusterRenderer<T : QuadTreePoint>(
    private val map: JetMap,
    private val iconGenerator: IconGenerator
) {

    /**
     * The z-index of this renderer's markers; a higher one draws them above other markers.
     */
    var foregroundMarkerZIndex: Float = 0f

    private var renderedMarkers: Map<Cluster<T>, Marker> = emptyMap()

    /**
     * Removes the markers of clusters that are gone and adds markers for the new ones; markers of
     * clusters still present stay as they are.
     */
    fun render(clusters: List<Cluster<T>>) {
        val wanted = clusters.toSet()
        val markers = LinkedHashMap<Cluster<T>, Marker>()
        renderedMarkers.forEach { (cluster, marker) ->
            if (cluster in wanted) markers[cluster] = marker else marker.original.remove()
        }
        for (cluster in clusters) {
            if (cluster in markers) continue
            val single = cluster.items.singleOrNull()
            val position = (if (single != null) single.position else cluster.position) ?: continue
            val icon = if (single != null) {
                iconGenerator.getClusterItemIcon(single)
            } else {
                iconGenerator.getClusterIcon(cluster.items)
            }
            val options = MarkerOptions()
                .position(position.original)
                .icon(icon.original)
                .zIndex(foregroundMarkerZIndex)
            val marker = map.original.addMarker(options) ?: continue
            marker.tag = cluster
            markers[cluster] = Marker(marker)
        }
        renderedMarkers = markers
    }

    /**
     * The marker of the first rendered cluster holding an item that matches.
     */
    fun findRenderedMarker(predicate: (T) -> Boolean): Marker? =
        renderedMarkers.entries.firstOrNull { (cluster, _) -> cluster.items.any(predicate) }?.value
}
