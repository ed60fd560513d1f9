package ru.cyvatix.ui.views.map.interpolator

import android.graphics.Point
import android.graphics.PointF
import com.google.android.gms.maps.Projection
import com.google.android.gms.maps.model.LatLng
import kotlin.math.atan2
import kotlin.math.hypot

/**
 * Where the plane is on its route at a progress from 0 to 1. The math runs in the screen
 * coordinates of a fixed map projection, so routes are drawn as the map shows them.
 */
abstract class MapRouteInterpolator(protected val projection: Projection) {

    /**
     * [position] of the plane, its heading [angle] in degrees clockwise from north (as a marker's
     * rotation), and the index of the route segment it is on.
     */
    class Result(val position: LatLng, val angle: Float, val segmentIndex: Float)

    abstract fun interpolate(progress: Float): Result

    protected fun LatLng.toScreen(): PointF = projection.toScreenLocation(this).let { PointF(it.x.toFloat(), it.y.toFloat()) }

    protected fun PointF.toLatLng(): LatLng = projection.fromScreenLocation(Point(Math.round(x), Math.round(y)))

    /** Heading of a screen direction; screen y grows downwards, north is up. */
    protected fun headingOf(dx: Float, dy: Float): Float =
        Math.toDegrees(atan2(dx.toDouble(), (-dy).toDouble())).toFloat()

    protected fun distance(a: PointF, b: PointF): Float = hypot(b.x - a.x, b.y - a.y)
}
