package com.ixdelia.maps.model

import com.google.android.gms.maps.model.BitmapDescriptor as GoogleBitmapDescriptor

/**
 * An image for a marker; made by BitmapDescriptorFactory.
 */
class BitmapDescriptor(@JvmField val original: GoogleBitmapDescriptor)
