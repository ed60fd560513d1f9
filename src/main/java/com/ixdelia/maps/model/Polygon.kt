package com.ixdelia.maps.model

import com.google.android.gms.maps.model.Polygon as GooglePolygon

/**
 * A polygon drawn on the map; remove it through [original].
 */
class Polygon(@JvmField val original: GooglePolygon)
