/*
 * Decides whether map items are close enough to draw as one group: it bounds every non-null item
 * position and checks that the box's corner-to-corner distance is below a fixed limit.
 */
package com.calbelor.ui.screen.search.map.rendering.utils

import com.google.android.gms.maps.model.LatLngBounds
import com.calbelor.ui.screen.search.map.ResultsMapModel
import com.calbelor.utils.kotlin.simpleDistanceTo

fun <T : ResultsMapModel.ViewModel.MapItem> List<T>.shouldRenderedAsGroup(): Boolean {
    val bounds = LatLngBounds.builder()
        .also { builder ->
            this.forEach { item -> item.position?.let { builder.include(it.original) } }
        }
        .build()
        .let { com.ixdelia.maps.model.LatLngBounds(it) }

    val distanceFromCenter = bounds.northeast.simpleDistanceTo(bounds.southwest)

    return distanceFromCenter < 20
}
