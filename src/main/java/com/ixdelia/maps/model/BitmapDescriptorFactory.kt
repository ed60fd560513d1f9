package com.ixdelia.maps.model

import android.graphics.Bitmap

import com.google.android.gms.maps.model.BitmapDescriptorFactory as GoogleBitmapDescriptorFactory

object BitmapDescriptorFactory {

    /**
     * Creates a BitmapDescriptor from an image.
     *
     * @param image the image to turn into a descriptor
     * @return the BitmapDescriptor which represents the image.
     */
    @JvmStatic
    fun fromBitmap(image: Bitmap) = BitmapDescriptor(GoogleBitmapDescriptorFactory.fromBitmap(image))

    /**
     * Creates a BitmapDescriptor from an image resource.
     *
     * @param resourceId identifier of the resource to decode
     * @return the BitmapDescriptor which represents the image.
     */
    @JvmStatic
    fun fromResource(resourceId: Int) =
        BitmapDescriptor(GoogleBitmapDescriptorFactory.fromResource(resourceId))
}
