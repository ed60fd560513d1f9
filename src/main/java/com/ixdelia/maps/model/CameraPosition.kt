/*
 * Wraps a Google Maps camera position and copies its target (as a wrapped LatLng) and its zoom
 * into fields when it is built. Equality, hashing and text all defer to the wrapped object.
 * Parceling writes only that object, so CREATOR rebuilds an instance equal to the one written.
 */
package com.ixdelia.maps.model

import android.os.Parcel
import android.os.Parcelable

import com.google.android.gms.maps.model.CameraPosition as GoogleCameraPosition

/**
 * 相机位置对象，包含缩放比例和目标位置。
 *
 */
class CameraPosition(@JvmField val original: GoogleCameraPosition) : Parcelable {

    /**
     * Location on the earth towards which the camera points.
     */
    @JvmField
    val target: LatLng = LatLng(original.target)
    /**
     * Zoom level near the center of the screen.
     */
    @JvmField
    val zoom: Float = original.zoom

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is CameraPosition) {
            return false
        }
        return original == other.original
    }

    override fun hashCode() = original.hashCode()

    override fun toString(): String = original.toString()

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(original, flags)
    }
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CameraPosition> {
            // Reads the wrapped position back using the Google class's class loader; if the parcel
            // entry is null, the !! throws instead of returning a wrapper.
            override fun createFromParcel(parcel: Parcel): CameraPosition =
                CameraPosition(parcel.readParcelable<GoogleCameraPosition>(GoogleCameraPosition::class.java.classLoader)!!)
            override fun newArray(size: Int): Array<CameraPosition?> = arrayOfNulls(size)
        }
    }
}
