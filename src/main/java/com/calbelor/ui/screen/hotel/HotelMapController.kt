/*
 * Embeds a map view in a container and hands out the configured map through a replaying relay once
 * the map is ready and laid out. Call addMapTo first: it sets mapView, which the lifecycle methods
 * and onMapReady read, and starts the asynchronous load that ends in onMapReady. The host forwards
 * window attach and detach so the view is started and resumed, then paused and stopped. Camera
 * moves are ignored until the map has been published to mapStream.
 */
package com.calbelor.ui.screen.hotel

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import com.calbelor.api.model.Coordinates
import com.calbelor.ui.screen.hotel.main.segment.location.marker.MarkerViewModel
import com.calbelor.utils.kotlin.toLatLng
import com.jakewharton.rxrelay2.BehaviorRelay
import com.ixdelia.maps.CameraUpdateFactory
import com.ixdelia.maps.JetMap
import com.ixdelia.maps.JetMapView
import com.ixdelia.maps.MapOptions
import com.ixdelia.maps.OnMapReadyCallback
import com.ixdelia.maps.model.BitmapDescriptorFactory
import com.ixdelia.maps.model.MarkerOptions
import kotlinx.coroutines.setDetailedMapStyle
import kotlinx.coroutines.setImmutableUiMode

/**
 * bottomPadding comes after a defaulted parameter, so callers that rely on the 12f default must
 * pass bottomPadding by name.
 */
class HotelMapController(
    private val goodZoomLevel: Float = 12f,
    private val bottomPadding: Int
) : OnMapReadyCallback {

    lateinit var mapView: JetMapView
    /**
     * A BehaviorRelay replays the last accepted map to each new subscriber, so subscribers that
     * arrive late still receive it.
     */
    var mapStream: BehaviorRelay<JetMap> = BehaviorRelay.create()

    fun addMapTo(container: ViewGroup): JetMapView {
        val options = MapOptions().apply {
            // Flags set directly on the wrapped Google map options
            original.zzas = true
            original.zzat = false
        }
        JetMapView(container.context, options).also {
            container.addView(it)
            mapView = it
            it.onCreate(null)
            it.getMapAsync(this)
            return it
        }
    }

    fun addMarker(map: JetMap, model: MarkerViewModel) {
        MarkerOptions().apply {
            position(model.location.toLatLng())
            val icon = BitmapDescriptorFactory.fromResource(model.iconRes)
            icon(icon)
            anchor(model.anchor.first.toFloat(), model.anchor.second.toFloat())
            map.addMarker(this)
        }
    }

    fun moveCamera(location: Coordinates) {
        mapStream.value?.let {
            // goodZoomLevel is also the maximum zoom set in onMapReady, so this zooms as close as
            // the map allows, for example level 12 by default.
            val cameraUpdate = CameraUpdateFactory.newLatLngZoom(location.toLatLng(), goodZoomLevel)
            it.moveCamera(cameraUpdate)
        }
    }

    fun onAttachedToWindow() {
        mapView.onStart()
        mapView.onResume()
    }

    fun onDetachedFromWindow() {
        try {
            mapView.onPause()
            mapView.onStop()
        } catch (e: Throwable) {
        }
    }

    override fun onMapReady(googleMap: JetMap) {
        googleMap.setDetailedMapStyle(mapView.context)
        googleMap.original.setMaxZoomPreference(goodZoomLevel)
        googleMap.setImmutableUiMode()
        googleMap.original.setPadding(0, 0, 0, bottomPadding)
        if (!ViewCompat.isLaidOut(mapView) || mapView.isLayoutRequested) {
            // Publish the map only once the view has been laid out
            mapView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener is removed first so the map is published only once; otherwise
                    // each later layout pass would emit the same map again.
                    view.removeOnLayoutChangeListener(this)
                    mapStream.accept(googleMap)
                }
            })
        } else {
            mapStream.accept(googleMap)
        }
    }
}
