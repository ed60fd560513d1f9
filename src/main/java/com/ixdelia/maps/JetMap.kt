/*
 * Adapts a GoogleMap to the com.ixdelia.maps wrapper types: each call unwraps its arguments to
 * their Google originals and wraps results and listener arguments back. Camera updates pass
 * through by casting CameraUpdate.original to MapBuilder, so they must come from a
 * MapBuilder-based CameraUpdate. Listener setters wrap the caller's interface in the matching
 * GoogleMap listener, and where the parameter is nullable, null clears the listener.
 */
package com.ixdelia.maps

import androidx.annotation.RequiresPermission
import com.google.android.gms.maps.GoogleMap
import com.ixdelia.maps.model.CameraPosition
import com.ixdelia.maps.model.LatLng
import com.ixdelia.maps.model.Marker
import com.ixdelia.maps.model.MarkerOptions
import dagger.internal.MapBuilder

/**
 * Wraps a GoogleMap and converts between its types and the com.ixdelia.maps wrappers.
 */
class JetMap internal constructor(val original: GoogleMap) {
	fun addMarker(markerOptions: MarkerOptions): Marker? {
		val original = original.addMarker(markerOptions.original)
		// A null from the map is returned as null instead of being wrapped.
		return if (original != null) Marker(original) else null
	}

	fun animateCamera(update: CameraUpdate) {
		original.animateCamera(update.original as MapBuilder<*, *>)
	}

	fun animateCamera(update: CameraUpdate, durationMs: Int, callback: CancelableCallback?) {
		// The caller's callback is adapted so the map can report finish or cancel to it; null
		// means the map gets no callback.
		original.animateCamera(update.original as MapBuilder<*, *>, durationMs, callback?.let { OriginalCancelableCallback(it) })
	}

	fun moveCamera(update: CameraUpdate) {
		original.moveCamera(update.original as MapBuilder<*, *>)
	}

	val cameraPosition: CameraPosition
		get() {
			// Read from the map on every access and wrapped anew, so each read returns a new
			// CameraPosition.
			val original = original.cameraPosition
			return CameraPosition(original)
		}

	fun setOnCameraChangeListener(listener: OnCameraChangeListener) {
		// Bridged to the idle listener, so onCameraChange fires when movement stops rather than
		// during it, with the position read at that moment.
		original.setOnCameraIdleListener {
			listener.onCameraChange(cameraPosition)
		}
	}

	fun setOnCameraMoveListener(listener: OnCameraMoveListener?) {
		original.setOnCameraMoveListener(listener?.let { GoogleMap.OnCameraMoveListener { it.onCameraMove() } })
	}

	fun setOnMapClickListener(listener: OnMapClickListener?) {
		original.setOnMapClickListener(listener?.let { GoogleMap.OnMapClickListener { latLng -> it.onMapClick(LatLng(latLng)) } })
	}

	fun setOnMapLoadedCallback(callback: OnMapLoadedCallback?) {
		original.setOnMapLoadedCallback(callback?.let { GoogleMap.OnMapLoadedCallback { it.onMapLoaded() } })
	}

	val projection: Projection
		get() {
			val original = original.projection
			return com.ixdelia.maps.Projection(original)
		}

	fun setOnMarkerClickListener(listener: OnMarkerClickListener) {
		// The caller's Boolean becomes the map's answer; true tells the map the click was handled
		// and skips its default marker behaviour.
		original.setOnMarkerClickListener {
			listener.onMarkerClick(Marker(it))
		}
	}

	val uiSettings: UiSettings
		get() {
			val original = original.uiSettings
			return UiSettings(original)
		}

	/**
	 * Enabling it requires location permission.
	 */
	@set:RequiresPermission(anyOf = ["android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"])
	var isMyLocationEnabled: Boolean
		get() = original.isMyLocationEnabled
		set(visible) {
			original.isMyLocationEnabled = visible
		}

	fun interface OnCameraChangeListener {
		fun onCameraChange(position: CameraPosition)
	}

	interface OnMapLoadedCallback {
		fun onMapLoaded()
	}

	fun interface OnCameraMoveListener {
		fun onCameraMove()
	}

	interface OnMapClickListener {
		fun onMapClick(latLng: LatLng)
	}

	fun interface OnMarkerClickListener {
		fun onMarkerClick(marker: Marker): Boolean
	}

	interface CancelableCallback {
		fun onFinish()
		fun onCancel()
	}

	/**
	 * Forwards each event to the module's callback unchanged.
	 */
	class OriginalCancelableCallback(private val callback: CancelableCallback) : GoogleMap.CancelableCallback {
		override fun onFinish() {
			callback.onFinish()
		}

		override fun onCancel() {
			callback.onCancel()
		}
	}
}
