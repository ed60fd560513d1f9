/*
 * Starting data for the location picker, holding an optional initial point.
 */
package com.calbelor.feature.locationpicker

import com.ixdelia.maps.model.LatLng

data class LocationPickerInitialData(
    val location: LatLng?
)
