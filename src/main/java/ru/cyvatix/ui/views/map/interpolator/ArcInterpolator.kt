package ru.cyvatix.ui.views.map.interpolator

import android.graphics.PointF
import com.google.android.gms.maps.Projection
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.sin

/**
 * The plane's turn after reaching the destination ([center]) while the search still runs: it
 * flies on along its [startAngle] heading and curves onto a circle around the destination, whose
 * radius is [radiusFraction] of the route's size ([bounds]).
 */
class ArcInterpolator(
    projection: Projection,
    center: LatLng,
    startAngle: Float,
    radiusFraction: Float,
    bounds: LatLngBounds
) : MapRouteInterpolator(projection) {

    private val start: PointF = center.toScreen()
    private val control: PointF
    private val end: PointF

    init {
        val northeast = bounds.northeast.toScreen()
        val southwest = bounds.southwest.toScreen()
        val radius = (hypot(northeast.x - southwest.x, northeast.y - southwest.y) * radiusFraction).coerceAtLeast(MIN_RADIUS_PX)
        val heading = Math.toRadians(startAngle.toDouble())
        // Straight on along the heading, then a quarter turn to the right onto the circle.
        control = PointF(start.x + (sin(heading) * radius).toFloat(), start.y - (cos(heading) * radius).toFloat())
        val side = heading + Math.PI / 2
        end = PointF(control.x + (sin(side) * radius).toFloat(), control.y - (cos(side) * radius).toFloat())
    }

    override fun interpolate(progress: Float): Result {
        val t = progress.coerceIn(0f, 1f)
        val u = 1 - t
        val x = u * u * start.x + 2 * u * t * control.x + t * t * end.x
        val y = u * u * start.y + 2 * u * t * control.y + t * t * end.y
        val tx = 2 * u * (control.x - start.x) + 2 * t * (end.x - control.x)
        val ty = 2 * u * (control.y - start.y) + 2 * t * (end.y - control.y)
        return Result(PointF(x, y).toLatLng(), headingOf(tx, ty), 0f)
    }

    private companion object {
        const val MIN_RADIUS_PX = 50f
    }
}
