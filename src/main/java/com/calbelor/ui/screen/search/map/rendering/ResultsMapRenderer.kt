/*
 * Builds the renderers that draw search results on the map and answers marker lookups and cluster
 * taps. The constructor creates one annotationProvider backed by a ViewPool and hands it to both
 * the unclustered item renderer and a single IconGenerator, and the two hotel cluster renderers
 * share that generator. determineClusterClickAction reads the cluster back from a tapped marker's
 * tag. findMarker looks for a hotel in the priced renderer first and then in the unpriced one, and
 * looks for any other item among the unclustered renderer's rendered items.
 */
package com.calbelor.ui.screen.search.map.rendering

import com.calbelor.ui.screen.map.MapOverlay
import com.calbelor.ui.screen.map.poizone.PoiZoneRenderer
import com.calbelor.ui.screen.search.map.ResultsMapModel.ViewAction
import com.calbelor.ui.screen.search.map.ResultsMapModel.ViewModel
import com.calbelor.ui.screen.search.map.rendering.annotation.IconGenerator
import com.calbelor.ui.screen.search.map.rendering.annotation.ViewPool
import com.ixdelia.maps.JetMap
import com.ixdelia.maps.clustering.Cluster
import com.ixdelia.maps.clustering.rendering.ClusterRenderer
import com.ixdelia.maps.model.Marker
import dagger.internal.MapBuilder

class ResultsMapRenderer(
    map: JetMap,
    val overlay: MapOverlay
) {

    val annotationProvider: MapBuilder<*, *>
    val unclusteredItemRenderer: ResultsMapItemRenderer
    val hotelsWithPriceClusterRenderer: ClusterRenderer<ViewModel.MapItem.Hotel>
    val hotelsWithoutPriceClusterRenderer: ClusterRenderer<ViewModel.MapItem.Hotel>
    val poiZoneRenderer: PoiZoneRenderer

    init {
        // The provider is created once, so the item renderer and the icon generator both take
        // their annotations from the same ViewPool.
        annotationProvider = MapBuilder<Any, Any>(ViewPool(overlay.context))
        val iconGenerator = IconGenerator(annotationProvider)
        unclusteredItemRenderer = ResultsMapItemRenderer(
            map = map,
            annotationProvider = annotationProvider
        )
        // Hotels with price are drawn above hotels without price
        hotelsWithPriceClusterRenderer = ClusterRenderer<ViewModel.MapItem.Hotel>(
            map,
            iconGenerator
        ).apply { foregroundMarkerZIndex++ }
        // This renderer keeps the default foreground z-index, so its markers sit below those of
        // the priced renderer, which got one step higher.
        hotelsWithoutPriceClusterRenderer = ClusterRenderer(
            map,
            iconGenerator
        )
        poiZoneRenderer = PoiZoneRenderer(
            overlay.context,
            map
        )
    }

    fun determineClusterClickAction(
        marker: Marker,
        renderer: ClusterRenderer<ViewModel.MapItem.Hotel>
    ): ViewAction? {
        // This is an unchecked generic cast. A marker whose tag is not a Cluster yields null, so
        // no action is produced for it.
        val cluster = marker.original.tag
            as? Cluster<ViewModel.MapItem.Hotel>
        return when {
            cluster != null -> when {
                // A cluster holding just one hotel counts as a tap on that hotel. For example, a
                // cluster with only hotel A gives OnItemClick(A) instead of OnClusterClick.
                cluster.items.size == 1 -> ViewAction.OnItemClick(
                    item = cluster.items.first()
                )
                else -> ViewAction.OnClusterClick(
                    cluster = cluster,
                    position = cluster.position
                )
            }
            else -> null
        }
    }

    fun findMarker(item: ViewModel.MapItem): Marker? {
        // Items that are not hotels are matched by equality against the keys of renderedItems. The
        // result is null when the item is not currently rendered.
        return when (item) {
            is ViewModel.MapItem.Hotel -> {
                // Hotels are matched by hotel id, not by item equality. A new MapItem for the same
                // hotel therefore still finds its rendered marker.
                hotelsWithPriceClusterRenderer.findRenderedMarker { it.hotelData.hotel.id == item.hotelData.hotel.id }
                    ?: hotelsWithoutPriceClusterRenderer.findRenderedMarker { it.hotelData.hotel.id == item.hotelData.hotel.id }
            }
            else -> unclusteredItemRenderer.renderedItems.entries.firstOrNull { it.key == item }?.value
        }
    }
}
