package com.calbelor.ui.screen.search.map

import com.ixdelia.maps.JetMap
import com.ixdelia.maps.Projection

/**
 * Hands MapOverlay the map's current projection, read anew on every call.
 */
class ProjectionProvider(private val map: JetMap) : () -> Projection {
    override fun invoke(): Projection = map.projection
}
