package ru.cyvatix.ui.views.map.interpolator

import android.graphics.PointF
import com.google.android.gms.maps.Projection
import com.google.android.gms.maps.model.LatLng
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

/**
 * The plane circling the destination ([center]) clockwise while the search finishes, one full
 * circle per progress 0..1, starting where it is ([startPoint]).
 */
class CircleInterpolator(
    projection: Projection,
    center: LatLng,
    startPoint: LatLng
) : MapRouteInterpolator(projection) {

    private val centerPoint: PointF = center.toScreen()
    private val radius: Float
    private val startAngle: Double

    init {
        val start = startPoint.toScreen()
        radius = distance(centerPoint, start)
        startAngle = atan2((start.y - centerPoint.y).toDouble(), (start.x - centerPoint.x).toDouble())
    }

    override fun interpolate(progress: Float): Result {
        // On screen (y down) a growing angle turns clockwise.
        val angle = startAngle + 2 * Math.PI * progress
        val x = centerPoint.x + (cos(angle) * radius).toFloat()
        val y = centerPoint.y + (sin(angle) * radius).toFloat()
        // The tangent of a clockwise circle.
        val tx = -sin(angle).toFloat()
        val ty = cos(angle).toFloat()
        return Result(PointF(x, y).toLatLng(), headingOf(tx, ty), 0f)
    }
}
