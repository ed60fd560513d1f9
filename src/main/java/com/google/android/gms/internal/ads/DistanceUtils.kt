/*
 * Turns pairs of latitude and longitude in degrees into great-circle distances in metres; the
 * Coordinates overload feeds into simpleDistance.
 */
package com.google.android.gms.internal.ads

import android.location.Location
import com.calbelor.api.model.Coordinates
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Distances on the Earth's surface, in metres, by the haversine formula on a sphere.
 */
object DistanceUtils {

    private const val EARTH_RADIUS_METERS = 6_371_000.0

    /**
     * Example: two points one degree of latitude apart on the same meridian give about 111,195 m.
     */
    @JvmStatic
    fun simpleDistance(latitude1: Double, longitude1: Double, latitude2: Double, longitude2: Double): Double {
        val phi1 = Math.toRadians(latitude1)
        val phi2 = Math.toRadians(latitude2)
        val halfDeltaPhi = (phi2 - phi1) / 2
        val halfDeltaLambda = Math.toRadians(longitude2 - longitude1) / 2
        val a = sin(halfDeltaPhi) * sin(halfDeltaPhi) +
            cos(phi1) * cos(phi2) * sin(halfDeltaLambda) * sin(halfDeltaLambda)
        // Rounding can push a slightly above 1 for nearly antipodal points, which would make asin
        // return NaN; clamping prevents that.
        return 2 * EARTH_RADIUS_METERS * asin(sqrt(a.coerceIn(0.0, 1.0)))
    }

    @JvmStatic
    fun simpleDistanceTo(from: Coordinates, to: Coordinates): Double =
        simpleDistance(from.latitude, from.longitude, to.latitude, to.longitude)

    @JvmStatic
    fun toCoordinates(location: Location): Coordinates = Coordinates(location.latitude, location.longitude)
}
