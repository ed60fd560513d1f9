package com.ixdelia.maps.model

import com.google.android.gms.maps.model.MarkerOptions as GoogleMarkerOptions

/**
 * Every setter mutates the single wrapped GoogleMarkerOptions and returns this, so calls chain.
 */
class MarkerOptions {

    @JvmField
    val original = GoogleMarkerOptions()

    /**
     * Specifies the anchor, the point in the icon image that is anchored to the marker's position.
     *
     * @param u u-offset of the anchor, as a ratio of the image width (from the left of the image)
     * @param v v-offset of the anchor, as a ratio of the image height (from the top of the image)
     * @return this `MarkerOptions` object
     */
    fun anchor(u: Float, v: Float) = apply { original.anchor(u, v) }

    /**
     * A null icon is forwarded as null.
     */
    fun icon(icon: BitmapDescriptor?) = apply { original.icon(icon?.original) }

    fun position(latLng: LatLng) = apply { original.position(latLng.original) }

    fun title(title: String?) = apply { original.title(title) }

    fun zIndex(zIndex: Float) = apply { original.zIndex(zIndex) }
}
