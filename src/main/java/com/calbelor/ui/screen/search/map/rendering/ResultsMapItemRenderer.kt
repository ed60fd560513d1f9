/*
 * Pairs the map and an annotation provider with renderedItems, which links each map item to its
 * drawn marker.
 */
package com.calbelor.ui.screen.search.map.rendering

import com.calbelor.ui.screen.search.map.ResultsMapModel
import com.ixdelia.maps.JetMap
import com.ixdelia.maps.model.Marker
import dagger.internal.MapBuilder

class ResultsMapItemRenderer(
    val map: JetMap,
    val annotationProvider: MapBuilder<*, *>
) {

    val renderedItems = HashMap<ResultsMapModel.ViewModel.MapItem, Marker>()

}
