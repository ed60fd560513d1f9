package ru.cyvatix.ui.views.map.interpolator

import android.graphics.PointF
import com.google.android.gms.maps.Projection
import com.google.android.gms.maps.model.LatLng

/**
 * The flight along the search's segments, each drawn as a gentle arc (a quadratic Bézier curve
 * bulging to the left of the direct line by [BULGE] of its length). The progress is shared among
 * the segments by their lengths.
 */
class BezierInterpolator(
    projection: Projection,
    segments: List<Pair<LatLng, LatLng>>
) : MapRouteInterpolator(projection) {

    private class Curve(val start: PointF, val control: PointF, val end: PointF, val length: Float)

    private val curves: List<Curve> = segments.map { (from, to) ->
        val start = from.toScreen()
        val end = to.toScreen()
        val dx = end.x - start.x
        val dy = end.y - start.y
        // The control point sits above the chord's middle, perpendicular to it.
        val control = PointF(start.x + dx / 2 + dy * BULGE, start.y + dy / 2 - dx * BULGE)
        Curve(start, control, end, distance(start, end).coerceAtLeast(1f))
    }

    private val totalLength = curves.sumOf { it.length.toDouble() }.toFloat()

    override fun interpolate(progress: Float): Result {
        val clamped = progress.coerceIn(0f, 1f)
        var remaining = clamped * totalLength
        var index = 0
        while (index < curves.size - 1 && remaining > curves[index].length) {
            remaining -= curves[index].length
            index++
        }
        val curve = curves[index]
        val t = (remaining / curve.length).coerceIn(0f, 1f)
        val u = 1 - t
        val x = u * u * curve.start.x + 2 * u * t * curve.control.x + t * t * curve.end.x
        val y = u * u * curve.start.y + 2 * u * t * curve.control.y + t * t * curve.end.y
        // The derivative of the curve gives the heading.
        val tx = 2 * u * (curve.control.x - curve.start.x) + 2 * t * (curve.end.x - curve.control.x)
        val ty = 2 * u * (curve.control.y - curve.start.y) + 2 * t * (curve.end.y - curve.control.y)
        return Result(PointF(x, y).toLatLng(), headingOf(tx, ty), index.toFloat())
    }

    private companion object {
        const val BULGE = 0.15f
    }
}
