package com.ixdelia.maps.model

import com.google.android.gms.maps.model.Marker as GoogleMarker

class Marker(@JvmField val original: GoogleMarker) {

    /**
     * Equality and hashCode delegate to the wrapped GoogleMarker, so separate wrappers of one
     * marker compare equal.
     */
    override fun equals(other: Any?) = if (this === other) {
            true
        } else if (other !is Marker) {
            false
        } else {
            original == other.original
        }

    override fun hashCode() = original.hashCode()

    /**
     * Returns the position of the marker.
     */
    fun getPosition(): LatLng = LatLng(original.position)

    /**
     * Sets the alpha (opacity) of the marker.
     */
    fun setAlpha(alpha: Float) = original.setAlpha(alpha)

    /**
     * A null icon is passed through as null.
     */
    fun setIcon(icon: BitmapDescriptor?) = original.setIcon(icon?.original)

    /**
     * Changes the coordinates of the marker.
     *
     * @param latLng New coordinates
     */
    fun setPosition(latLng: LatLng) = original.setPosition(latLng.original)

    /**
     * Assigns an object to this marker.
     *
     * @param tag the tag object to associate with this marker.
     */
    fun setTag(tag: Any?) = original.setTag(tag)
}
