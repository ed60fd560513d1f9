/*
 * Wraps a Google Maps point and copies its latitude and longitude into fields when it is built.
 * Equality, hashing and text defer to the wrapped point, and parceling writes only that point so
 * that CREATOR can rebuild an equal wrapper.
 */
package com.ixdelia.maps.model

import android.os.Parcel
import android.os.Parcelable

import com.google.android.gms.maps.model.LatLng as GoogleLatLng

/**
 * 位于由经纬度确定的地球上的一个点。
 */
class LatLng(@JvmField val original: GoogleLatLng) : Parcelable {

    /**
     * The latitude in degrees.
     */
    @JvmField
    val latitude: Double = original.latitude

    /**
     * The longitude in degrees.
     */
    @JvmField
    val longitude: Double = original.longitude

    /**
     * The Google point is created first, so the fields read back the values it stores, which may
     * differ from the raw arguments.
     */
    constructor(latitude: Double, longitude: Double) : this(GoogleLatLng(latitude, longitude))

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is LatLng) {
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
        val CREATOR = object : Parcelable.Creator<LatLng> {
            // If the parcel entry is null, the !! throws rather than producing a wrapper.
            override fun createFromParcel(source: Parcel): LatLng =
                LatLng(source.readParcelable<GoogleLatLng>(GoogleLatLng::class.java.classLoader)!!)
            override fun newArray(size: Int): Array<LatLng?> = arrayOfNulls(size)
        }
    }
}
