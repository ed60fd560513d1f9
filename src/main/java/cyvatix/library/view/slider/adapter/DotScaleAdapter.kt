/*
 * Lays out and draws slider scale marks as circles or squares that share one radius, using the
 * sorted items kept by ScaleAdapter. The host calls onLayoutItem to fill a bounding square around
 * a point, then passes that square to onDrawItem for the item at the same position.
 */
package cyvatix.library.view.slider.adapter

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF

import ru.cyvatix.core.R

open class DotScaleAdapter(resources: Resources) : ScaleAdapter<DotScaleAdapter.Dot>() {

    var dotRadius: Float = resources.getDimension(R.dimen.slider_dot_radius)

    sealed interface Dot : ScaleAdapter.RangeValue

    open class CircleDot(override val value: Float) : Dot {
        override fun compareTo(other: ScaleAdapter.RangeValue): Int = value.compareTo(other.value)
    }

    open class SquareDot(override val value: Float) : Dot {
        override fun compareTo(other: ScaleAdapter.RangeValue): Int = value.compareTo(other.value)
    }

    override fun onLayoutItem(position: Int, x: Int, y: Int, rect: RectF) {
        // A zero radius leaves rect untouched, and in onDrawItem it draws nothing. Example: x 100,
        // y 50 and radius 4 give the square 96, 46, 104, 54.
        if (dotRadius == 0f) return
        rect.set(
            x - dotRadius,
            y - dotRadius,
            x + dotRadius,
            y + dotRadius
        )
    }

    override fun onDrawItem(position: Int, canvas: Canvas, rect: RectF, paint: Paint) {
        if (dotRadius == 0f) return
        val item = getItem(position)
        if (item is CircleDot) {
            canvas.drawCircle(rect.centerX(), rect.centerY(), dotRadius, paint)
        } else if (item is SquareDot) {
            canvas.drawRect(rect, paint)
        }
    }
}
