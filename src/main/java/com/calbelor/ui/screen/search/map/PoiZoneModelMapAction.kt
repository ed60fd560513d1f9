package com.calbelor.ui.screen.search.map

import com.ixdelia.maps.JetMap

/**
 * Draws the chosen POI zone once the map is ready (the "none" zone has no levels and only clears
 * the previous one).
 */
class PoiZoneModelMapAction(
    private val fragment: ResultsMapFragment,
    private val model: ResultsMapModel.ViewModel.PoiZoneModel
) : (JetMap) -> Unit {
    override fun invoke(map: JetMap) {
        model.poiZone?.let { fragment.renderer.poiZoneRenderer.render(it) }
    }
}
