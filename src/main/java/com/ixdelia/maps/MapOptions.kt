/*
 * Holds a fresh GoogleMapOptions that JetMapView hands to its MapView.
 */
package com.ixdelia.maps

import com.google.android.gms.maps.GoogleMapOptions

class MapOptions {
	val original = GoogleMapOptions()
}
