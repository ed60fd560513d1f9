package com.ixdelia.maps

import android.os.RemoteException
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.ixdelia.maps.model.CameraPosition
import com.ixdelia.maps.model.LatLng
import com.ixdelia.maps.model.LatLngBounds
import dagger.internal.MapBuilder

object CameraUpdateFactory {
	@JvmStatic
	fun newLatLngBounds(bounds: LatLngBounds, padding: Int): CameraUpdate {
		return CameraUpdate(com.google.android.gms.maps.CameraUpdateFactory.newLatLngBounds(bounds.original, padding))
	}

	/**
	 * Fits the bounds into a width x height pixel area at the map's centre, padding pixels clear
	 * of its sides.
	 */
	@JvmStatic
	fun newLatLngBounds(bounds: LatLngBounds, width: Int, height: Int, padding: Int): CameraUpdate =
		CameraUpdate(com.google.android.gms.maps.CameraUpdateFactory.newLatLngBounds(bounds.original, width, height, padding))

	@JvmStatic
	fun newLatLngZoom(latLng: LatLng, zoom: Float): CameraUpdate {
		val original = latLng.original
		// The delegate's result is wrapped in a MapBuilder because JetMap casts
		// CameraUpdate.original back to that type.
		val builder = try {
			val wrapper = com.google.android.gms.maps.CameraUpdateFactory.getDelegate().newLatLngZoom(original, zoom)
			MapBuilder<Any, Any>(wrapper)
		} catch (e: RemoteException) {
			throw RuntimeRemoteException(e)
		}
		return CameraUpdate(builder)
	}

	/**
	 * Moves the camera to the given position (target, zoom, tilt and bearing).
	 */
	@JvmStatic
	fun newCameraPosition(cameraPosition: CameraPosition): CameraUpdate =
		CameraUpdate(com.google.android.gms.maps.CameraUpdateFactory.newCameraPosition(cameraPosition.original))

	/*
	 * The same updates for Google's own map types, as the MapBuilder that CameraUpdate wraps;
	 * callers holding Google types build their CameraUpdate from these.
	 */

	@JvmStatic
	fun newCameraPosition(cameraPosition: com.google.android.gms.maps.model.CameraPosition): MapBuilder<Any, Any> =
		com.google.android.gms.maps.CameraUpdateFactory.newCameraPosition(cameraPosition)

	@JvmStatic
	fun newLatLng(latLng: com.google.android.gms.maps.model.LatLng): MapBuilder<Any, Any> =
		com.google.android.gms.maps.CameraUpdateFactory.newLatLng(latLng)

	@JvmStatic
	fun zoomTo(zoom: Float): MapBuilder<Any, Any> =
		com.google.android.gms.maps.CameraUpdateFactory.zoomTo(zoom)
}
