package ru.cyvatix.screen.searching

import android.view.ViewGroup
import android.view.ViewTreeObserver

internal class AddMapGlobalLayoutListener(
    private val fragment: SearchingFragment,
    private val mapContainer: ViewGroup
) :
    ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Unregisters itself before requesting the map, so later layout passes never request it again.
     */
    override fun onGlobalLayout() {
        mapContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
        // The fragment is both the map fragment and its own map-ready callback
        fragment.getMapAsync(fragment)
    }
}
