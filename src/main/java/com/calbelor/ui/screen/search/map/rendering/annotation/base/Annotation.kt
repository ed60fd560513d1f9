package com.calbelor.ui.screen.search.map.rendering.annotation.base

import com.ixdelia.maps.model.BitmapDescriptor

/**
 * A map marker's look: it can make its icon.
 */
interface Annotation {
    fun createBitmapDescriptor(): BitmapDescriptor
}
