/*
 * Converts between screen pixels and coordinates by delegating to Google's Projection, unwrapping
 * LatLng arguments and wrapping results; visibleRegion builds a new VisibleRegion wrapper on each
 * read.
 */
package com.ixdelia.maps

import android.graphics.Point
import com.ixdelia.maps.model.LatLng
import com.ixdelia.maps.model.VisibleRegion

class Projection internal constructor(private val original: com.google.android.gms.maps.Projection) {
	fun toScreenLocation(location: LatLng): Point {
		return original.toScreenLocation(location.original)
	}

	fun fromScreenLocation(point: Point): LatLng {
		return LatLng(original.fromScreenLocation(point))
	}

	val visibleRegion: VisibleRegion
		get() {
			val original = original.visibleRegion
			return VisibleRegion(original)
		}
}
