/*
 * Makes a JetMapView, built in code, the fragment's view and passes the fragment's lifecycle calls
 * to it: create, start, resume, pause, stop, destroy, low memory and saved state. Map availability
 * is read from the view in onViewCreated and read again on each onStart. When it changes,
 * onMapAvailabilityChanged either requests the map asynchronously or drops the stored reference,
 * and onMapReady stores the JetMap it is given. Subclasses overriding the @CallSuper hooks must
 * call super so that map keeps matching the view's state.
 */
package com.calbelor.ui.screen.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import com.calbelor.ui.fragment.BaseMvpFragment
import com.ixdelia.maps.JetMap
import com.ixdelia.maps.JetMapView
import com.ixdelia.maps.OnMapReadyCallback

abstract class BaseMapMvpFragment :
    BaseMvpFragment(),
    OnMapReadyCallback {

    var isMapAvailable = false
    var map: JetMap? = null
    var mapView: JetMapView? = null

    /**
     * requireNotNull throws IllegalArgumentException with this message while the view is null,
     * that is before onCreateView or after onDestroyView, so the lifecycle methods below that call
     * it depend on that window.
     */
    fun mapView(): JetMapView =
        requireNotNull(mapView) { "MapView not initialized" }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        JetMapView(requireContext()).also {
            mapView = it
        }

    override fun onDestroyView() {
        super.onDestroyView()

        // The my-location layer is switched off only if it is on, and before the view is
        // destroyed.
        map?.also {
            if (it.isMyLocationEnabled) {
                it.isMyLocationEnabled = false
            }
        }

        mapView().onDestroy()
        // Resetting all three means a recreated view starts with no stale map, and onViewCreated
        // reads availability fresh.
        isMapAvailable = false
        mapView = null
        map = null
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView?.googleMapView?.onLowMemory()
    }

    @CallSuper
    open fun onMapAvailabilityChanged(isAvailable: Boolean) {
        if (isAvailable) {
            mapView().getMapAsync(this)
        } else {
            map = null
        }
    }

    @CallSuper
    override fun onMapReady(map: JetMap) {
        this.map = map
    }

    override fun onPause() {
        super.onPause()
        mapView().onPause()
    }

    override fun onResume() {
        super.onResume()
        mapView().onResume()
    }

    @CallSuper
    override fun onSaveInstanceState(outState: Bundle) {
        mapView?.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()

        mapView().onStart()
        // Availability can change while the fragment is stopped, so the cached value is compared
        // first; false then true requests the map, and true then false clears it.
        val newIsMapAvailable = mapView().isMapAvailable
        if (isMapAvailable != newIsMapAvailable) {
            isMapAvailable = newIsMapAvailable
            onMapAvailabilityChanged(newIsMapAvailable)
        }
    }

    override fun onStop() {
        super.onStop()
        mapView().onStop()
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view gets onCreate with the saved state before availability is read or the map is
        // requested.
        mapView().onCreate(savedInstanceState)

        isMapAvailable = mapView().isMapAvailable
        if (isMapAvailable) {
            mapView().getMapAsync(this)
        }
    }
}
