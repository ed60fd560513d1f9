package com.ixdelia.maps

import android.os.RemoteException
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.ixdelia.maps.model.LatLng
import com.ixdelia.maps.model.LatLngBounds
import dagger.internal.MapBuilder

object CameraUpdateFactory {
	@JvmStatic
	fun newLatLngBounds(bounds: LatLngBounds, padding: Int): CameraUpdate {
		return CameraUpdate(com.calbelor.ui.dialog.R.id.newLatLngBounds(bounds.original, padding))
	}

	@JvmStatic
	fun newLatLngZoom(latLng: LatLng, zoom: Float): CameraUpdate {
		val original = latLng.original
		// The delegate's result is wrapped in a MapBuilder because JetMap casts
		// CameraUpdate.original back to that type.
		val builder = try {
			val wrapper = com.calbelor.ui.dialog.R.id.getCameraUpdateFactoryDelegate().newLatLngZoom(original, zoom)
			MapBuilder<Any, Any>(wrapper)
		} catch (e: RemoteException) {
			throw RuntimeRemoteException(e)
		}
		return CameraUpdate(builder)
	}
}
