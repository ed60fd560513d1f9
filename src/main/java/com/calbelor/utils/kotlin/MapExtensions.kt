/*
 * Map helpers that rasterize a drawable into a marker bitmap, apply Mercator math for choosing a
 * zoom level, and use spherical geometry to offset a point and build a square bounding box around
 * it.
 */
package com.calbelor.utils.kotlin

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.ixdelia.maps.model.BitmapDescriptor
import com.ixdelia.maps.model.BitmapDescriptorFactory
import com.ixdelia.maps.model.LatLng
import com.ixdelia.maps.model.LatLngBounds
import kotlin.math.PI
import kotlin.math.floor
import kotlin.math.ln
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin

fun BitmapDescriptorFactory.fromVectorDrawable(
    context: Context,
    @DrawableRes resId: Int
): BitmapDescriptor {
    // A missing drawable raises NotFoundException that shows the id in hex.
    val vectorDrawable: Drawable = ContextCompat.getDrawable(context, resId) ?: throw Resources.NotFoundException(
        "VectorDrawable resource ID #0x" + Integer.toHexString(
            resId
        )
    )
    // Bounds must be set before drawing and match the bitmap size; a drawable with no intrinsic
    // size (-1) makes createBitmap throw.
    vectorDrawable.setBounds(
        0, 0, vectorDrawable.intrinsicWidth,
        vectorDrawable.intrinsicHeight
    )
    val bitmap = Bitmap.createBitmap(
        vectorDrawable.intrinsicWidth, vectorDrawable.intrinsicHeight,
        Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(bitmap)
    vectorDrawable.draw(canvas)
    return BitmapDescriptorFactory.fromBitmap(bitmap)
}

fun latRad(lat: Double): Double {
    val sin = sin(lat * PI / 180)
    // Mercator y of the latitude; clamping to ±π keeps poles finite (sin = 1 gives infinity), and
    // the result is halved. 0° gives 0.
    val radX2 = ln((1 + sin) / (1 - sin)) / 2
    return max(min(radX2, PI), -PI) / 2
}
fun zoom(mapPx: Int, worldPx: Int, fraction: Double): Float {
    // Floored log2 of the ratio: for example, mapPx 1024, worldPx 256 and fraction 1 give 4, so
    // zoom 2.
    return floor(ln(mapPx / worldPx.toDouble() / fraction) / ln(2.0)).toFloat()
}

/**
 * Computes the point reached by moving the given `distance` (in meters) from `this`
 * LatLng along the given `heading` (in degrees clockwise from north) on a sphere
 * with the Earth's mean radius.
 *
 * @return The resulting LatLng.
 */
fun LatLng.computeOffset(distance: Double, heading: Double): LatLng {
    // Meters become an angular distance in radians by dividing by the Earth's mean radius in
    // meters.
    @Suppress("NAME_SHADOWING") val distance = distance / 6371009

    @Suppress("NAME_SHADOWING") val heading = Math.toRadians(heading)
    val n1 = Math.toRadians(latitude)
    val n2 = Math.toRadians(longitude)
    val cosNormalizedDistance = Math.cos(distance)
    val sinNormalizedDistance = Math.sin(distance)
    val sinN1 = Math.sin(n1)
    val n2N1: Double = sinNormalizedDistance * Math.cos(n1)
    // Spherical law of cosines gives the sine of the destination latitude; atan2 then gives the
    // longitude change.
    val sinLat = cosNormalizedDistance * sinN1 + n2N1 * Math.cos(heading)
    val dLng = Math.atan2(
        Math.sin(heading) * n2N1,
        cosNormalizedDistance - sinN1 * sinLat
    )
    // Longitude is not normalized, so results can pass ±180.
    return LatLng(Math.toDegrees(Math.asin(sinLat)), Math.toDegrees(n2 + dLng))
}

fun LatLng.toBoundsWithRadius(radius: Double): LatLngBounds {
    // Corners at radius·√2 along the diagonals lie about radius meters off in each axis, so 1000 m
    // gives about 1414 m diagonals.
    val diagonal = radius * Math.sqrt(2.0)
    val southwestCorner: LatLng = computeOffset(diagonal, SOUTHWEST_BEARING)
    val northeastCorner: LatLng = computeOffset(diagonal, NORTHEAST_BEARING)

    // The wrapped bounds type is built from a Google Maps LatLngBounds using each corner's
    // original.
    return LatLngBounds(
        com.google.android.gms.maps.model.LatLngBounds(southwestCorner.original, northeastCorner.original)
    )
}

/**
 * Compass bearings in degrees for the two diagonal corners.
 */
private const val SOUTHWEST_BEARING = 225.0
private const val NORTHEAST_BEARING = 45.0
